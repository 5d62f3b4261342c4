package unnamed;

import com.obraren.app.TextCodec;

/**
 * Keys of the ad settings (KeyStringBuilder, AdConfigKeys).
 */
public interface AdConfigBase {
    String KEY_A = TextCodec.decodeLabel("");
    String KEY_B = TextCodec.decodeLabel("");
}
