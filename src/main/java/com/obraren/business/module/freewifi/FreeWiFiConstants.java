/*
 * Holds two shared string keys, each produced by decoding a label when the interface loads.
 */
package com.obraren.business.module.freewifi;

import com.obraren.app.TextCodec;

public interface FreeWiFiConstants {
    public static final String FIRST_KEY = TextCodec.decodeLabel("");
    public static final String SECOND_KEY = TextCodec.decodeLabel("");
}
