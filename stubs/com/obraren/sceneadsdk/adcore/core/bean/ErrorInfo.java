/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk), which no registry serves:
 * the code and message of an ad error.
 */
package com.obraren.sceneadsdk.adcore.core.bean;

public class ErrorInfo {

    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
