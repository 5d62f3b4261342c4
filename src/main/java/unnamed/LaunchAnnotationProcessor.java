/*
 * At compile time, collects every class annotated with SceneSdkDoLaunch2 and writes one generated
 * Java source file from the result. The superclass chain of the first annotated class gives a
 * package name and a base class simple name. Those two values and the qualified names of all
 * annotated classes fill format strings from TextCodec.decodeLabel. init caches the processing
 * utilities that process reads later, and getSupportedAnnotationTypes limits the processor to that
 * one annotation. Elements that are not classes are reported as errors and skipped.
 */
package unnamed;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch2;

import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class LaunchAnnotationProcessor extends AbstractProcessor {

    /**
     * These four fields are set once in init and are only read by process, so init has to run
     * first.
     */
    private Elements elementUtils;
    private Types typeUtils;
    private Filer filer;
    private Messager messager;

    /**
     * 初始化
     */
    @Override
    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        // super.init comes first because it sets the inherited processingEnv field that the next
        // four lines read.
        super.init(processingEnvironment);
        //获取类型的工具类，里面有对类型的操作的相关的方法
        typeUtils = processingEnv.getTypeUtils();
        //获取节点的工具类，里面有对元素的操作的相关方法
        elementUtils = processingEnv.getElementUtils();
        //文件输出流，利用这个可以创建新的文件
        filer = processingEnv.getFiler();
        //用于输出编译信息
        messager = processingEnv.getMessager();
    }

    /**
     * Reporting the latest supported version keeps the compiler from warning when it compiles
     * newer source levels.
     */
    @Override
    public SourceVersion getSupportedSourceVersion() {
        //编译器应支持的版本
        return SourceVersion.latestSupported();
    }

    /**
     * 处理注解
     */
    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        //获取被 SceneSdkDoLaunch2 注解的元素
        final Set<? extends Element> elementsAnnotatedWidths = roundEnvironment.getElementsAnnotatedWith(SceneSdkDoLaunch2.class);

        // With no annotated elements in this round, nothing is generated and false leaves the
        // annotation unclaimed.
        if (elementsAnnotatedWidths.size() <= 0) {
            return false;
        }

        // Both stay empty until the first class element fills them, and later classes never change
        // them.
        String packageName = "";
        String oldSdkLaunchClass = "";
        // Holds the qualified names in iteration order; the source text handles index 0 apart from
        // the rest.
        final List<String> launchList = new ArrayList();

        //遍历元素节点
        for (Element e : elementsAnnotatedWidths) {
            //只能使用在类上
            if (e.getKind() != ElementKind.CLASS) {
                // An ERROR diagnostic fails the compilation, but the loop still goes on to collect
                // the remaining elements.
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(TextCodec.decodeLabel(""), SceneSdkDoLaunch2.class.getSimpleName()));
                continue;
            }

            final TypeElement typeElement = (TypeElement) e;
            if (packageName == null || packageName.equals("")) {
                TypeElement tempClass = typeElement;
                // Climbs superclasses until the next one's qualified name equals the decoded
                // label, so tempClass ends just below it. For example, with A extends B extends C
                // and C matching, tempClass moves from A to B, and B's package and simple name are
                // used.
                while (tempClass.getSuperclass() != null) {
                    TypeElement superElement = (TypeElement) typeUtils.asElement(tempClass.getSuperclass());
                    if (TextCodec.decodeLabel("").equals(superElement.getQualifiedName().toString())) {
                        //不再处理更深层次的父类了
                        break;
                    }
                    tempClass = superElement;
                }
                packageName = elementUtils.getPackageOf(tempClass).toString();
                oldSdkLaunchClass = tempClass.getSimpleName().toString();
            }

            //获取注解类的类名,并添加到List里面
            String aptName = typeElement.getQualifiedName().toString();
            // Every class element is added here, including the first one that set packageName.
            launchList.add(aptName);
        }

        //在编译期生成源文件
        final String generatedClassName = TextCodec.decodeLabel("");
        final StringBuilder builder = new StringBuilder();
        builder.append(TextCodec.decodeLabel(""));
        builder.append(TextCodec.decodeLabel(""));

        builder.append(String.format(TextCodec.decodeLabel(""), packageName, oldSdkLaunchClass));
        builder.append(String.format(TextCodec.decodeLabel(""), generatedClassName));
        builder.append(String.format(TextCodec.decodeLabel(""), oldSdkLaunchClass));
        builder.append(TextCodec.decodeLabel(""));
        builder.append(TextCodec.decodeLabel(""));
        builder.append(TextCodec.decodeLabel(""));

        builder.append(TextCodec.decodeLabel(""));
        // The first annotated class is formatted on its own next to two uses of oldSdkLaunchClass.
        // Each later entry gets one formatted line plus two fixed labels, so three classes give
        // one entry here and two in the loop.
        builder.append(String.format(TextCodec.decodeLabel(""), launchList.get(0)));
        builder.append(String.format(TextCodec.decodeLabel(""), oldSdkLaunchClass));
        builder.append(String.format(TextCodec.decodeLabel(""), oldSdkLaunchClass));
        for (int i = 1; i < launchList.size(); i++) {
            builder.append(String.format(TextCodec.decodeLabel(""), launchList.get(i)));
            builder.append(TextCodec.decodeLabel(""));
            builder.append(TextCodec.decodeLabel(""));
        }
        builder.append(TextCodec.decodeLabel(""));

        builder.append(TextCodec.decodeLabel(""));
        try {
            messager.printMessage(Diagnostic.Kind.NOTE, TextCodec.decodeLabel(""));
            // Filer throws if this name was already created in the same compilation, and the catch
            // below reports that.
            JavaFileObject javaFileObject = filer.createSourceFile(TextCodec.decodeLabel("") + generatedClassName);
            Writer writer = javaFileObject.openWriter();
            // The text is flushed and closed before the success NOTE, so the note only appears
            // once the write has finished.
            writer.write(builder.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, TextCodec.decodeLabel(""));
            // Returning true claims the annotation so that other processors do not handle it
            // again.
            return true;
        } catch (Exception e) {
            // Any failure while creating or writing the file becomes a compile ERROR carrying the
            // exception message.
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        //注解处理器支持的注解类型
        Set<String> annotations = new HashSet();
        // The canonical name is the form the compiler matches against annotation usages.
        annotations.add(SceneSdkDoLaunch2.class.getCanonicalName());
        return annotations;
    }
}
