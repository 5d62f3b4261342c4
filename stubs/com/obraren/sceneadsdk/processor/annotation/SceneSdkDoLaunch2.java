/*
 * Stand-in for the maker's ad SDK annotation (com.obraren.sceneadsdk, not served) that marks the classes which
 * LaunchAnnotationProcessor collects at compile time.
 */
package com.obraren.sceneadsdk.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SceneSdkDoLaunch2 {
}
