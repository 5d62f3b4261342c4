/*
 * Returns text and labels unchanged. isFlagSet gives true only for "true" in any letter case, and
 * false for anything else, including null.
 */
package unnamed;

/**
 * 文本编解码器。字符串在本工程中保持隐藏：原样交还文本，不做解码。
 */
public class StringCodec {

    public boolean isFlagSet(String flag, String key) {
        return Boolean.parseBoolean(flag);
    }

    public String decodeString(String text, String key) {
        return text;
    }

    public String decodeLabel(String label, String key) {
        return label;
    }
}
