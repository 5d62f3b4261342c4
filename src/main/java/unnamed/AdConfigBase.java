package unnamed;

import com.obraren.app.TextCodec;

/**
 * Base keys of the ad config.
 */
public interface AdConfigBase {
    String KEY_A = TextCodec.decode("");
    String KEY_B = TextCodec.decode("");
}
