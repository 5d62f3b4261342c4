/*
 * Singleton over a PrefsStore that keeps a list of absolute file paths as one separator-joined
 * string, and also writes values and reads int counts under keys given the keyPrefix. getInstance
 * builds the shared instance from the first context passed in.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.app.TextCodec;

import java.io.File;

public class FilePathStore {
    private static final String fileNameKey = TextCodec.decodeLabel("");
    private static final String pathsKey = TextCodec.decodeLabel("");
    public static final String separator = TextCodec.decodeLabel("");
    private PrefsStore store;
    private static FilePathStore instance;
    private String keyPrefix = TextCodec.decodeLabel("");

    private FilePathStore(Context ctx) {
        store = new PrefsStore(ctx, TextCodec.decodeLabel(""));
    }

    public static FilePathStore getInstance(Context ctx) {
        // Only the first caller's context is used; later contexts are ignored once the instance
        // exists.
        if (instance == null) {
            synchronized (FilePathStore.class) {
                if (instance == null) {
                    instance = new FilePathStore(ctx);
                }
            }
        }
        return instance;
    }

    private String prefixedKey(String key) {
        return keyPrefix + key;
    }

    public void putValue(String key, String value) {
        store.putString(prefixedKey(key), value);
    }

    /**
     * Returns null rather than an empty array when nothing is stored; split drops the trailing
     * empty entry left by the separator that addPath writes after each path.
     */
    public String[] getPaths() {
        String value = store.getString(pathsKey);
        if (!TextUtils.isEmpty(value)) {
            return value.split(separator);
        }
        return null;
    }

    public void addPath(File path) {
        String value = store.getString(pathsKey);
        // Every path is followed by the separator, so adding "/a" and then "/b" stores "/a",
        // separator, "/b", separator.
        value += path.getAbsolutePath() + separator;
        store.putString(pathsKey, value);
    }

    public void clearPaths() {
        store.putString(pathsKey, "");
    }

    /**
     * The key is prefixed the same way putValue prefixes its keys.
     */
    public int getCount(String oldPath) {
        return store.getInt(prefixedKey(oldPath));
    }
}
