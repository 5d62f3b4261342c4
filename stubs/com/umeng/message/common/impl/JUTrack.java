/* Stand-in for the Umeng push SDK (com.umeng.message): its log switch. */
package com.umeng.message.common.impl;

public final class JUTrack {

    public static boolean DEBUG;

    private JUTrack() {
    }
}
