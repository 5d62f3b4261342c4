/*
 * Looks up a drawable resource id by name in the context's own package.
 */
package com.obraren.toolutil;

import android.content.Context;

public final class ResourceUtil {

    private ResourceUtil() {
    }

    /**
     * 按名字查找drawable资源，找不到为0
     */
    public static Integer getResourceId(Context context, String name) {
        // The int is boxed, so the result is never null.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
