/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): a type named by its code. */
package com.obraren.sceneadsdk.base.common;

public class BaseCodeType {

    private final int code;

    public BaseCodeType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
