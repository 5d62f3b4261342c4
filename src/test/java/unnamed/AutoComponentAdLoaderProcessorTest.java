/*
 * Runs the annotation processor AutoComponentAdLoaderProcessorHost over one in-memory source, with
 * javac in processing-only mode. It then counts the diagnostics and the generated files. Classes
 * annotated with AutoComponentAdLoader are expected to give one generated file per adSource, while
 * an annotated interface is refused with an error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

public class AutoComponentAdLoaderProcessorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Serves code as a source named Loaders.java. -proc:only runs processors without compiling
     * classes, -s sends generated sources to out, and the test classpath lets the annotation
     * import resolve.
     */
    private DiagnosticCollector<JavaFileObject> compile(File out, String code) {
        JavaFileObject source = new SimpleJavaFileObject(URI.create("string:///Loaders.java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return code;
            }
        };
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        JavaCompiler.CompilationTask task = javac.getTask(null, null, diagnostics, Arrays.asList("-proc:only",
                "-s", out.getPath(), "-classpath", System.getProperty("java.class.path")), null,
                Collections.singletonList(source));
        // setProcessors replaces processor discovery, so only this processor runs.
        task.setProcessors(Collections.singletonList(new AutoComponentAdLoaderProcessorHost()));
        task.call();
        return diagnostics;
    }

    private static long count(DiagnosticCollector<JavaFileObject> diagnostics, Diagnostic.Kind kind) {
        return diagnostics.getDiagnostics().stream().filter(d -> d.getKind() == kind).count();
    }

    @Test
    public void writesOneGeneratorSourcePerAdSourceAndRefusesNonClasses() throws Exception {
        // A fresh temporary folder per test, so out.list() sees only what this run generated.
        File out = folder.newFolder();
        DiagnosticCollector<JavaFileObject> result = compile(out, "import com.obraren.sceneadsdk.processor.annotation.*;\n"
                + "@AutoComponentAdLoader(adSource = \"Umeng\", adType = 4) class FeedLoader {}\n"
                + "@AutoComponentAdLoader(adSource = \"Umeng\", adType = 2) class PlaqueLoader {}\n"
                + "@AutoComponentAdLoader(adSource = \"Meishu\", adType = 1) class VideoLoader {}\n"
                + "@AutoComponentAdLoader(adSource = \"Meishu\", adType = 3) interface NotALoader {}\n");
        // one error for the interface; javac's others are about the generated files, whose text is hidden (empty)
        assertEquals(1, result.getDiagnostics().stream().filter(d -> d.getKind() == Diagnostic.Kind.ERROR
                && d.getSource() == null).count());
        // Three errors in total: the one without a source, plus two tied to generated files.
        assertEquals(3, count(result, Diagnostic.Kind.ERROR));
        // the generated names are made of the hidden strings around the source name
        assertEquals(Arrays.asList("meishuMeishu.java", "umengUmeng.java"),
                Arrays.asList(Arrays.stream(out.list()).sorted().toArray()));
        assertEquals(6, count(result, Diagnostic.Kind.NOTE));
    }
}
