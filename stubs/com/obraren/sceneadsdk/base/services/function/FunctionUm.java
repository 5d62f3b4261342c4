/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the Umeng push function, handed on by the
 * app's wake-up helper; no member of it is called.
 */
package com.obraren.sceneadsdk.base.services.function;

public interface FunctionUm {
}
