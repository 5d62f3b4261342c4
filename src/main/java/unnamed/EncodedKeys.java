/*
 * Holds string constants that are each produced by TextCodec.decode, once, in declaration order,
 * when the class is first initialised. Several constants pass the identical encoded argument:
 * KEY_01, 02, 03, 05, 06, 08 and 09 share one, and KEY_04 and KEY_07 share another.
 */
package unnamed;

import com.obraren.app.TextCodec;

public class EncodedKeys {

    /**
     * Private, so this value can only be read from inside this class.
     */
    private static final String KEY_01 = TextCodec.decode("HQYDAAYC");
    public static final String KEY_02 = TextCodec.decode("HQYDAAYC");
    public static final String KEY_03 = TextCodec.decode("HQYDAAYC");
    public static final String KEY_04 = TextCodec.decode("GQ==");
    public static final String KEY_05 = TextCodec.decode("HQYDAAYC");
    public static final String KEY_06 = TextCodec.decode("HQYDAAYC");
    public static final String KEY_07 = TextCodec.decode("GQ==");

    public static final String KEY_08 = TextCodec.decode("HQYDAAYC");
    public static final String KEY_09 = TextCodec.decode("HQYDAAYC");
    public static final String KEY_10 = TextCodec.decode("Gw==");
    public static final String KEY_11 = TextCodec.decode("Hg==");

    public static final String KEY_12 = TextCodec.decode("GQYDAQE=");
}
