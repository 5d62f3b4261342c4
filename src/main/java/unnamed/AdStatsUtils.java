/*
 * Static helpers around a preference store and files. A counter, a long value and a string are
 * each read or written through a fresh PrefsStore whose file name and key come from
 * TextCodec.decodeLabel. incrementCount and resetIfExpired both change the counter through putInt,
 * the latter only when the stored long falls on a different day from now. The other helpers test
 * strings and file paths, build an MD5-based file name, and fetch the application Context from
 * ServiceManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.utils.TimeUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.File;

public final class AdStatsUtils {

    /**
     * Whitespace-only input counts as blank because trim strips characters up to U+0020; e.g. "  "
     * gives true.
     */
    static boolean isBlank(@Nullable String str) {
        return str == null || str.length() == 0 || str.trim().length() == 0;
    }

    static int getCount(Context context) {
        PrefsStore store = new PrefsStore(context, TextCodec.decodeLabel(""));
        return store.getInt(TextCodec.decodeLabel(""));
    }

    public static String getDeviceKey(Context context) {
        PrefsStore store = new PrefsStore(context, TextCodec.decodeLabel(""));
        return store.getString(TextCodec.decodeLabel(""));
    }

    /**
     * Blank paths and directories both yield false; only an existing regular file gives true.
     */
    static boolean fileExists(String filePath) {
        if (filePath == null || filePath.trim().equals("")) {
            return false;
        } else {
            File file = new File(filePath);
            return file.exists() && file.isFile();
        }
    }

    static long getLongValue(Context context) {
        PrefsStore store = new PrefsStore(context, TextCodec.decodeLabel(""));
        long value = store.getLong(TextCodec.decodeLabel(""));
        // Negative stored values are clamped, so callers need only a <= 0 test for an unset value;
        // e.g. -5 returns 0.
        return value <= 0 ? 0 : value;
    }

    static void incrementCount(Context context) {
        int count = getCount(context);
        // A negative stored count restarts at 1 instead of being incremented; e.g. 3 becomes 4,
        // while -2 becomes 1.
        if (count >= 0) {
            count += 1;
        } else {
            count = 1;
        }
        putInt(context, count);
    }

    /**
     * Returns an empty string for null or empty input and for any exception, which is logged
     * first.
     */
    static String encodeFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        try {
            String name = fileName;
            if (name.contains(TextCodec.decodeLabel(""))) {
                // String.split treats the decoded label as a regular expression, and only the
                // first piece is kept.
                String[] array = name.split(TextCodec.decodeLabel(""));
                if (array.length > 0) {
                    name = array[0];
                }
            }
            int firstIndex = name.lastIndexOf(TextCodec.decodeLabel(""));
            if (firstIndex != -1) {
                // substring from the found index keeps the marker itself at the start of the name.
                name = name.substring(firstIndex);
            }
            String extension = "";
            String[] tmpStrs = name.split(TextCodec.decodeLabel(""));
            // An extension is taken only when the split gives at least two pieces; the last piece
            // is prefixed with another decoded label.
            if (tmpStrs.length > 1) {
                extension = TextCodec.decodeLabel("") + tmpStrs[tmpStrs.length - 1];
            }
            // 编码整个输入, 只保留截取出的扩展名
            String md5 = EncodeUtils.md5(fileName);
            return md5 + extension;
        } catch (Exception e) {
            LogUtils.loge(AdStatsUtils.class.getSimpleName(), e);
        }
        return "";
    }

    static void putString(Context context, String content) {
        PrefsStore store = new PrefsStore(context, TextCodec.decodeLabel(""));
        store.putString(TextCodec.decodeLabel(""), content);
    }

    private static void putInt(Context context, int type) {
        PrefsStore store = new PrefsStore(context, TextCodec.decodeLabel(""));
        store.putInt(TextCodec.decodeLabel(""), type);
    }

    static void resetIfExpired(Context context) {
        long nextTime = getLongValue(context);
        // A missing or non-positive stored value is treated as now, so the same-day test passes
        // and the counter is not reset.
        if (nextTime <= 0) {
            nextTime = System.currentTimeMillis();
        }
        // Only the counter is zeroed here; the stored long is left unchanged and is written only
        // through putLong.
        if (!TimeUtils.isSameDay(nextTime, System.currentTimeMillis())) {
            putInt(context, 0);
        }
    }

    public static Context getAppContext() {
        return ServiceManager.getService(IModuleSceneAdService.class).getApplicationContext();
    }

    static void putLong(Context context, long type) {
        PrefsStore store = new PrefsStore(context, TextCodec.decodeLabel(""));
        store.putLong(TextCodec.decodeLabel(""), type);
    }
}
