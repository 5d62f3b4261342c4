/* Stand-in for the Umeng push SDK (com.umeng.message), which no registry serves: it keeps its settings and pushes nothing. */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent sInstance;
    private String resourcePackageName;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void setResourcePackageName(String resourcePackageName) {
        this.resourcePackageName = resourcePackageName;
    }

    public String getResourcePackageName() {
        return resourcePackageName;
    }
}
