/*
 * Registers with javac as the annotation processor for @AutoComponentAdLoader and leaves all real
 * work to AutoComponentAdLoaderProcessor. init builds that delegate once from the environment's
 * type, filer, element and messager tools. Each later process round is forwarded to it unchanged,
 * so init must run before process.
 */
package unnamed;

import com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader;

import java.util.Collections;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;

/**
 * javac's side of {@link AutoComponentAdLoaderProcessor}: creates it from the processing environment's tools
 * and hands it each round of {@code @AutoComponentAdLoader}.
 */
public class AutoComponentAdLoaderProcessorHost extends AbstractProcessor {

    private AutoComponentAdLoaderProcessor processor;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        super.init(processingEnvironment);
        // Built after super.init so that processingEnv is already set; the delegate keeps these
        // tools for every round.
        processor = new AutoComponentAdLoaderProcessor(processingEnv.getTypeUtils(), processingEnv.getFiler(),
                processingEnv.getElementUtils(), processingEnv.getMessager());
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        return Collections.singleton(AutoComponentAdLoader.class.getCanonicalName());
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        // The delegate's return value decides whether javac treats the annotations as claimed.
        return processor.process(set, roundEnvironment);
    }
}
