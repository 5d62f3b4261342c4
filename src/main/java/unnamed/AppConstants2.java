/*
 * Holds three string keys in a nested interface, each produced by TextCodec.decodeLabel when that
 * interface is first initialized.
 */
package unnamed;

import com.obraren.app.TextCodec;

public interface AppConstants2 {


    interface ConstantKeys {
        String KEY_ONE = TextCodec.decodeLabel("");
        String KEY_TWO = TextCodec.decodeLabel("");
        String KEY_THREE = TextCodec.decodeLabel("");
    }



}
