/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the SDK's constants that the project reads.
 */
package com.obraren.sceneadsdk.base.common;

import android.os.Environment;

public interface Constants {

    interface StorageConstants {
        /** Folder of the image loader's disk cache. */
        String IMAGE_CACHE_DIR = Environment.getExternalStorageDirectory().getPath() + "/scenesdk/image_cache";
    }
}
