package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

public class AutoComponentAdLoaderProcessorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** javac's side: hands the processing tools to the processor and runs it each round. */
    private static class Host extends AbstractProcessor {
        private AutoComponentAdLoaderProcessor processor;

        @Override
        public synchronized void init(ProcessingEnvironment env) {
            super.init(env);
            processor = new AutoComponentAdLoaderProcessor(env.getTypeUtils(), env.getFiler(), env.getElementUtils(),
                    env.getMessager());
        }

        @Override
        public Set<String> getSupportedAnnotationTypes() {
            return Collections.singleton("com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader");
        }

        @Override
        public SourceVersion getSupportedSourceVersion() {
            return SourceVersion.latestSupported();
        }

        @Override
        public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
            return processor.process(annotations, roundEnv);
        }
    }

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
        task.setProcessors(Collections.singletonList(new Host()));
        task.call();
        return diagnostics;
    }

    private static long count(DiagnosticCollector<JavaFileObject> diagnostics, Diagnostic.Kind kind) {
        return diagnostics.getDiagnostics().stream().filter(d -> d.getKind() == kind).count();
    }

    @Test
    public void writesOneGeneratorSourcePerAdSourceAndRefusesNonClasses() throws Exception {
        File out = folder.newFolder();
        DiagnosticCollector<JavaFileObject> result = compile(out, "import com.obraren.sceneadsdk.processor.annotation.*;\n"
                + "@AutoComponentAdLoader(adSource = \"Umeng\", adType = 4) class FeedLoader {}\n"
                + "@AutoComponentAdLoader(adSource = \"Umeng\", adType = 2) class PlaqueLoader {}\n"
                + "@AutoComponentAdLoader(adSource = \"Meishu\", adType = 1) class VideoLoader {}\n"
                + "@AutoComponentAdLoader(adSource = \"Meishu\", adType = 3) interface NotALoader {}\n");
        // one error for the interface; javac's others are about the generated files, whose text is hidden (empty)
        assertEquals(1, result.getDiagnostics().stream().filter(d -> d.getKind() == Diagnostic.Kind.ERROR
                && d.getSource() == null).count());
        assertEquals(3, count(result, Diagnostic.Kind.ERROR));
        // the generated names are made of the hidden strings around the source name
        assertEquals(Arrays.asList("meishuMeishu.java", "umengUmeng.java"),
                Arrays.asList(Arrays.stream(out.list()).sorted().toArray()));
        assertEquals(6, count(result, Diagnostic.Kind.NOTE));
    }
}
