package unnamed;

import com.obraren.app.TextCodec;

/**
 * Reads the plugin host's version (a static int method) and name (a static String field) by
 * reflection; -1 and "" when the host class is absent.
 */
public final class ReflectUtils {

    private static final String HOST_CLASS = TextCodec.decodeLabel("");
    private static final String VERSION_METHOD = TextCodec.decodeLabel("");
    private static final String NAME_FIELD = TextCodec.decodeLabel("");

    public static int invokeStaticIntMethod() {
        try {
            return (int) Class.forName(HOST_CLASS).getMethod(VERSION_METHOD).invoke(null);
        } catch (Exception e) {
            return -1;
        }
    }

    public static String getStaticStringField() {
        try {
            return String.valueOf(Class.forName(HOST_CLASS).getField(NAME_FIELD).get(null));
        } catch (Exception e) {
            return "";
        }
    }
}
