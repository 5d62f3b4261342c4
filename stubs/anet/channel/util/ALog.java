/* Stand-in for Alibaba's anet network library (not served by any registry): its log, written to android.util.Log. */
package anet.channel.util;

import android.util.Log;

public final class ALog {

    private ALog() {
    }

    public static void e(String tag, String msg, String seq, Throwable e, Object... args) {
        Log.e(tag, msg + (seq == null ? "" : " [" + seq + "]"), e);
    }
}
