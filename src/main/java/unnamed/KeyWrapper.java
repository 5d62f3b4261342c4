/*
 * Wraps one string value; the nested SecretKeys interface holds two constants filled by
 * TextCodec.decodeLabel when that interface is initialized.
 */
package unnamed;

import com.obraren.app.TextCodec;

public class KeyWrapper {
    private String value;

    public KeyWrapper(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public interface SecretKeys {
        String firstKey = TextCodec.decodeLabel("");
        String secondKey = TextCodec.decodeLabel("");
    }

}
