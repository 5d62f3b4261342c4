/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the SDK's base of a coded result or
 * setting (a code, a message and a value). Only the constructors the project calls.
 */
package com.obraren.sceneadsdk.base.common;

public class SceneBaseConfig<T> {
    protected int code;
    protected String message;
    protected T value;

    public SceneBaseConfig() {
    }

    public SceneBaseConfig(int code) {
        this.code = code;
    }

    public SceneBaseConfig(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public SceneBaseConfig(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public int getWhat() {
        return code;
    }

    public T getData() {
        return value;
    }
}
