/*
 * Collects every element annotated with @AutoComponentAdLoader in a round, groups the classes by
 * the annotation's adSource and then by adType, and writes one generated Java source per adSource
 * through the Filer. process builds that two-level map plus a set of the qualified names of all
 * annotated classes, then calls generateSource once per adSource. generateSource assembles the
 * file text in a StringBuilder, adding one formatted piece per qualified name and one block per
 * adType entry. The filer and messager it uses are not declared here, so they are inherited from
 * BaseAnnotationProcessor.
 */
package unnamed;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader;

import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

/**
 * 处理 @AutoComponentAdLoader 注解的注解处理器
 */
public class AutoComponentAdLoaderProcessor extends BaseAnnotationProcessor {

    /**
     * The utilities are handed to BaseAnnotationProcessor, which is where the filer and messager
     * used below come from.
     */
    public AutoComponentAdLoaderProcessor(Types typeUtils, Filer filer, Elements elementUtils, Messager messager) {
        super(typeUtils, filer, elementUtils, messager);
    }

    /**
     * Returns true only when the file was created and written; any exception is reported as an
     * ERROR and yields false. allClasses holds the classes of every adSource, so each generated
     * file gets the whole set, not only its own classes.
     */
    private boolean generateSource(String adSource, Map<Integer, String> adTypeNameMap, Set<String> allClasses) {
        // adSource keeps its case in the class name but is lowercased in the package name, so
        // adSource "Foo" puts "Foo" in the class name and "foo" in the package.
        String className = TextCodec.decodeLabel("") + adSource + TextCodec.decodeLabel("");
        StringBuilder body = new StringBuilder();

        String folderPkgName = TextCodec.decodeLabel("") + adSource.toLowerCase() + TextCodec.decodeLabel("");
        body.append(TextCodec.decodeLabel("")).append(folderPkgName).append(TextCodec.decodeLabel(""))
                .append(TextCodec.decodeLabel("")).append(TextCodec.decodeLabel("")).append(TextCodec.decodeLabel("")).append(TextCodec.decodeLabel(""))
                .append(TextCodec.decodeLabel("")).append(TextCodec.decodeLabel("")).append(TextCodec.decodeLabel(""));
        // allClasses is a HashSet, so these pieces come out in no fixed order.
        for (String classQualifiedName : allClasses) {
            body.append(String.format(TextCodec.decodeLabel(""), classQualifiedName));
        }
        body.append(String.format(TextCodec.decodeLabel(""), className)).append(TextCodec.decodeLabel(""))
                .append(TextCodec.decodeLabel("")).append(TextCodec.decodeLabel("")).append(TextCodec.decodeLabel(""))
                .append(TextCodec.decodeLabel("")).append(TextCodec.decodeLabel("")).append(TextCodec.decodeLabel(""))
                .append(TextCodec.decodeLabel("")).append(TextCodec.decodeLabel("")).append(TextCodec.decodeLabel(""))
                .append(TextCodec.decodeLabel(""));

        messager.printMessage(Diagnostic.Kind.NOTE, TextCodec.decodeLabel("") + adSource);
        body.append(String.format(TextCodec.decodeLabel(""), adSource)).append(TextCodec.decodeLabel(""));

        // One block per adType, formatted from the int key and the class's simple name; HashMap
        // order is not sorted.
        for (Map.Entry<Integer, String> entry : adTypeNameMap.entrySet()) {
            int adType = entry.getKey();
            String adTypeName = entry.getValue();
            body.append(String.format(TextCodec.decodeLabel(""), adType));
            body.append(String.format(TextCodec.decodeLabel(""), adTypeName));
            body.append(TextCodec.decodeLabel(""));
            body.append(TextCodec.decodeLabel(""));
        }
        body.append(TextCodec.decodeLabel("")).append(TextCodec.decodeLabel("")).append(TextCodec.decodeLabel(""))
                .append(TextCodec.decodeLabel("")).append(TextCodec.decodeLabel("")).append(TextCodec.decodeLabel(""))
                .append(TextCodec.decodeLabel(""));

        // The Filer refuses to create the same source name twice in one compilation, so a later
        // round with the same adSource lands in the catch and returns false.
        try {
            messager.printMessage(Diagnostic.Kind.NOTE, TextCodec.decodeLabel("") + className + TextCodec.decodeLabel(""));
            JavaFileObject object = filer.createSourceFile(folderPkgName + TextCodec.decodeLabel("") + className);
            Writer writer = object.openWriter();
            writer.write(body.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, TextCodec.decodeLabel("") + className + TextCodec.decodeLabel(""));
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // Returning false when nothing is annotated leaves the annotations unclaimed for other
        // processors.
        Set<? extends Element> annotatedElements = roundEnv.getElementsAnnotatedWith(AutoComponentAdLoader.class);

        if (annotatedElements.isEmpty())
            return false;

        // Maps adSource to a map from adType to the simple name of the annotated class.
        Map<String, Map<Integer, String>> source_adType_adLoader = new HashMap<>();
        Set<String> allClasses = new HashSet<>();

        for (Element element : annotatedElements) {
            // Interfaces, enums, methods and other non-class elements are reported as an ERROR,
            // which fails the compilation, and are left out of both collections.
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR,
                        String.format(TextCodec.decodeLabel(""),
                                AutoComponentAdLoader.class.getSimpleName()));
                continue;
            }

            TypeElement typeElement = (TypeElement) element;
            // Added under every adSource alike, which is why each generated file receives all of
            // them.
            allClasses.add(typeElement.getQualifiedName().toString());

            AutoComponentAdLoader annotation = element.getAnnotation(AutoComponentAdLoader.class);
            String adSource = annotation.adSource();
            int adType = annotation.adType();
            Map<Integer, String> adType_adLoader = source_adType_adLoader.get(adSource);
            if (adType_adLoader == null) {
                adType_adLoader = new HashMap<>();
                source_adType_adLoader.put(adSource, adType_adLoader);
            }
            // A second class with the same adSource and adType, for example two classes both
            // marked "X" and 1, throws here and aborts the whole round instead of going through
            // the messager.
            if (adType_adLoader.containsKey(adType)) {
                throw new IllegalArgumentException(String.format(TextCodec.decodeLabel(""),
                        AutoComponentAdLoader.class.getSimpleName(), adSource, adType));
            } else {
                String simpleName = typeElement.getSimpleName().toString();
                // Only the simple name is kept, so two classes with the same simple name in
                // different packages end up indistinguishable in this map.
                adType_adLoader.put(adType, simpleName);
            }
        }
        // The non-short-circuit |= still calls generateSource for every adSource after one fails;
        // the result is true if at least one file was written.
        boolean result = false;
        for (Map.Entry<String, Map<Integer, String>> entry : source_adType_adLoader.entrySet()) {
            result |= generateSource(entry.getKey(), entry.getValue(), allClasses);
        }
        return result;
    }
}
