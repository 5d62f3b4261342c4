/*
 * Static entry point that forwards each call to MclCore or to com.mob.mcl.c.u42f and keeps no
 * state of its own. The static block logs a version line once, when the class is initialized.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class MclSdk {

    public static final String SDK_TAG = "MCLSDK";

    static {
        // Runs once, on first use of the class.
        SdkLogger.getInstance().info("MCLSDK : 2.0.0");
    }

    public static void initialize(Context context, String appKey, String appSecret) {
        // Each call builds a new MclCore and does not keep it, so repeated calls start separate
        // instances.
        MclCore core = new MclCore();
        core.start(context, appKey, appSecret);
    }

    public static void addBooleanListener(ResultCallback3<Boolean> listener) {
        com.mob.mcl.c.u42f.ɋ().ԏ(listener);
    }

    public static boolean isAvailable(String key, long delay) {
        return MclCore.isAvailable(key, delay);
    }

    public static void setUserId(String externalId) {
        com.mob.mcl.c.u42f.ɋ().ᶦ(externalId);
    }

    public static void registerCallback(BundleHandler handler) {
        MclCore.registerBundleHandler(handler);
    }

    public static String getSdkVersion() {
        return MclCore.getSdkVersion();
    }

    public interface BundleHandler {
        boolean handleBundle(Bundle bundle);
    }

    public static void removeBooleanListener(ResultCallback3<Boolean> listener) {
        com.mob.mcl.c.u42f.ɋ().ἰ(listener);
    }

    public static void configure(int per, ConfigListener configListener) {
        MclCore.configure(per, configListener);
    }

    public static long getTimestamp() {
        return MclCore.getTimestamp();
    }

}
