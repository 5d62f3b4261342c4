// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): its constants (the folder its downloads go to).
package com.obraren.sceneadsdk.base.common;

import android.os.Environment;

import java.io.File;

public interface IConstants {

    interface Path {
        String DOWNLOAD_DIR = new File(Environment.getExternalStorageDirectory(), "Download").getPath();
    }
}
