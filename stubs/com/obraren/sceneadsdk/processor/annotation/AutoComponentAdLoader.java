/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): marks an ad loader of a network (adSource) for an ad type. */
package com.obraren.sceneadsdk.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AutoComponentAdLoader {

    String adSource();

    int adType();
}
