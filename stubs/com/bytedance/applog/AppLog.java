/*
 * Stand-in for the ByteDance AppLog SDK (com.bytedance.applog), which no registry serves and nothing on
 * this host starts: it has no app id.
 */
package com.bytedance.applog;

public final class AppLog {

    private AppLog() {
    }

    public static String getAid() {
        return null;
    }
}
