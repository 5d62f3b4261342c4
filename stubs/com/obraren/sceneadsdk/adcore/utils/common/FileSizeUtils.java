/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): a byte count as B, KB, MB or GB. */
package com.obraren.sceneadsdk.adcore.utils.common;

import java.util.Locale;

public final class FileSizeUtils {

    private FileSizeUtils() {
    }

    public static String formatSize(long bytes, int decimals) {
        String[] units = {"B", "KB", "MB", "GB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%." + decimals + "f%s", size, units[unit]);
    }
}
