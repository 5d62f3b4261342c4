/*
 * Converts dp to pixels using the system display density with rounding: 10 dp at density 2.75
 * gives 27.5, rounded to 28.
 */
package com.obraren.tool.utils;

import android.content.res.Resources;

public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
