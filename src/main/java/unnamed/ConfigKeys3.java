/*
 * Holds string constants, each set by passing a literal to TextCodec.decodeLabel, with a few kept
 * apart in nested interfaces. Interface fields are implicitly public static final, so every
 * decodeLabel call runs once, when the interface is initialized, not on each access.
 */
package unnamed;

import com.obraren.app.TextCodec;

/**
 * 配置键
 */
public interface ConfigKeys3 {

    String KEY_01 = TextCodec.decodeLabel("");
    String KEY_02 = TextCodec.decodeLabel("");
    String KEY_03 = TextCodec.decodeLabel("");
    String KEY_04 = TextCodec.decodeLabel("");

    String KEY_05 = TextCodec.decodeLabel("");


    /**
     * A nested interface gives its own KEY_01 separate from the outer KEY_01, so callers must
     * write ShareKeys.KEY_01.
     */
    interface ShareKeys {
        String KEY_01 = TextCodec.decodeLabel("");
    }

    String KEY_06 = TextCodec.decodeLabel("");

    String KEY_07 = TextCodec.decodeLabel("");

    String KEY_08 = TextCodec.decodeLabel("");

    String KEY_09 = TextCodec.decodeLabel("");

    String KEY_10 = TextCodec.decodeLabel("");

    String KEY_11 = TextCodec.decodeLabel("");

    String KEY_12 = TextCodec.decodeLabel("");

    String KEY_13 = TextCodec.decodeLabel("");

    String KEY_14 = TextCodec.decodeLabel("");

    String KEY_15 = TextCodec.decodeLabel("");

    String KEY_16 = TextCodec.decodeLabel("");

    String KEY_17 = TextCodec.decodeLabel("");
    String KEY_18 = TextCodec.decodeLabel("");
    String KEY_19 = TextCodec.decodeLabel("");

    String KEY_20 = TextCodec.decodeLabel("");
    String KEY_21 = TextCodec.decodeLabel("");

    String KEY_22 = TextCodec.decodeLabel("");


    String KEY_23 = TextCodec.decodeLabel("");

    String KEY_24 = TextCodec.decodeLabel("");

    String KEY_25 = TextCodec.decodeLabel("");

    String KEY_26 = TextCodec.decodeLabel("");

    String KEY_27 = TextCodec.decodeLabel("");

    String KEY_28 = TextCodec.decodeLabel("");

    /**
     * Separate namespace; its KEY_01 is reached as ReportKeys.KEY_01.
     */
    interface ReportKeys {
        String KEY_01 = TextCodec.decodeLabel("");
    }


    /**
     * Separate namespace; its KEY_01 is reached as CrashKeys.KEY_01.
     */
    interface CrashKeys {
        String KEY_01 = TextCodec.decodeLabel("");
    }
}
