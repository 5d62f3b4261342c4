/*
 * Wraps one shared StringCodec instance and passes the same fixed key string on every call, so
 * each method here is a one-line static delegate.
 */
package com.obraren.app;

import unnamed.StringCodec;

/**
 * 文本解码工具，所有操作均使用同一个固定密钥
 */
public final class TextCodec {

    private static final StringCodec codec = new StringCodec();

    /**
     * 使用固定密钥校验文本
     */
    public static boolean isFlagSet(String flag) {
        return codec.isFlagSet(flag, "-630623237");
    }

    /**
     * 使用固定密钥解码文本
     */
    public static String decodeString(String flag) {
        return codec.decodeString(flag, "-630623237");
    }

    /**
     * 使用固定密钥解码文本
     */
    public static String decode(String text) {
        // Delegates to decodeString, so the two methods always return the same result.
        return decodeString(text);
    }

    /**
     * 使用固定密钥解码文本
     */
    public static String decodeLabel(String label) {
        return codec.decodeLabel(label, "-630623237");
    }
}
