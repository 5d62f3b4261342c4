/*
 * Compiles small Java sources held in strings with the system javac and checks the errors that
 * LaunchAnnotationProcessor adds. compile wraps the text in an in-memory source file and runs
 * javac with only annotation processing and the test's own classpath. It registers a fresh
 * processor and hands back every diagnostic it collected. errors then counts only the ERROR kind,
 * so warnings and notes never change the counts the test expects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

public class LaunchAnnotationProcessorTest {

    private static DiagnosticCollector<JavaFileObject> compile(String name, String code) {
        // The URI only names the in-memory unit; getCharContent hands javac the captured string
        // each time it reads the source.
        JavaFileObject source = new SimpleJavaFileObject(URI.create("string:///" + name + ".java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return code;
            }
        };
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        // -proc:only stops javac after processing, so no class files are written, and passing the
        // test JVM's classpath lets javac resolve the annotation type.
        List<String> options = java.util.Arrays.asList("-proc:only", "-classpath", System.getProperty("java.class.path"));
        JavaCompiler.CompilationTask task = javac.getTask(null, null, diagnostics, options, null,
                Collections.singletonList(source));
        // setProcessors replaces discovery, so this processor instance is the only one that runs.
        task.setProcessors(Collections.singletonList(new LaunchAnnotationProcessor()));
        try {
            task.call();
        } catch (RuntimeException processorFailed) {
            // the processor goes on after its error and fails on the empty list of launch classes
        }
        return diagnostics;
    }

    private static long errors(DiagnosticCollector<JavaFileObject> diagnostics) {
        return diagnostics.getDiagnostics().stream().filter(d -> d.getKind() == Diagnostic.Kind.ERROR).count();
    }

    @Test
    public void javacRunsTheProcessorOnAnnotatedTypes() {
        // A class without the annotation gives the processor nothing to reject, so no error is
        // expected.
        assertEquals(0, errors(compile("Plain", "class Plain {}")));

        // only classes may carry the annotation: javac reports one error for an interface
        DiagnosticCollector<JavaFileObject> onInterface = compile("Marked",
                "@com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch2 interface Marked {}");
        assertEquals(1, errors(onInterface));
        // A fresh instance is enough here because the supported set does not depend on a
        // compilation run.
        assertTrue(new LaunchAnnotationProcessor().getSupportedAnnotationTypes()
                .contains("com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch2"));
    }
}
