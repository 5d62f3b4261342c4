/*
 * Constant groups for the web layer: three keys, seventeen strings and four actions, each decoded
 * once when its interface is initialised, plus four numbered levels.
 */
package com.obraren.business.web.inter;

public interface WebConstants {

    /**
     * Interface fields are implicitly public, static and final, so these are shared read-only
     * values.
     */
    interface Keys {
        String KEY_1 = com.obraren.app.TextCodec.decodeLabel("");
        String KEY_2 = com.obraren.app.TextCodec.decodeLabel("");
        String KEY_3 = com.obraren.app.TextCodec.decodeLabel("");
    }

    /**
     * Referenced by name only; their text comes from TextCodec.decodeLabel at class
     * initialisation.
     */
    interface Strings {
        String STRING_1 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_2 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_3 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_4 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_5 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_6 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_7 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_8 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_9 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_10 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_11 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_12 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_13 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_14 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_15 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_16 = com.obraren.app.TextCodec.decodeLabel("");
        String STRING_17 = com.obraren.app.TextCodec.decodeLabel("");
    }

    /**
     * Four action values, also produced by decodeLabel rather than written as literals.
     */
    interface Actions {
        String ACTION_1 = com.obraren.app.TextCodec.decodeLabel("");
        String ACTION_2 = com.obraren.app.TextCodec.decodeLabel("");
        String ACTION_3 = com.obraren.app.TextCodec.decodeLabel("");
        String ACTION_4 = com.obraren.app.TextCodec.decodeLabel("");
    }

    /**
     * Plain int constants from 1 to 4, compile-time values that callers inline.
     */
    interface Level {
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
        int LEVEL_4 = 4;
    }
}
