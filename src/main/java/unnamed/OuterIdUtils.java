/*
 * Supplies a random id for this install, made on first request and kept in a preferences store,
 * with the context taken from a module lookup.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.content.module.IBaiduModule;
import com.obraren.content.module.Module;

import java.util.UUID;

public final class OuterIdUtils {

    private OuterIdUtils() {
        throw new RuntimeException(OuterIdUtils.class.getSimpleName() + " should not be instantiated");
    }

    public static String getOuterId() {
        PrefsStore tb = new PrefsStore(getAppContext(), "xmsdk_outer_id");
        String outerId = tb.getString("outer_id");
        if (TextUtils.isEmpty(outerId)) {
            // A random UUID with its dashes removed has 32 hex chars; the first 16 are kept and
            // saved, so later calls return the same id while the stored value stays.
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            tb.putString("outer_id", outerId);
        }
        return outerId;
    }

    public static Context getAppContext() {
        return Module.get(IBaiduModule.class).getApplicationContent();
    }
}
