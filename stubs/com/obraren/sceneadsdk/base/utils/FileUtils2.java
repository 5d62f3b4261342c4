/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): its file helpers that the project calls.
 */
package com.obraren.sceneadsdk.base.utils;

import java.io.File;

public class FileUtils2 {

    /** The name with each character that a file name can't hold replaced by '_'. */
    public static String convertFileName(String fileName) {
        return fileName == null ? null : fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    /** Creates the folder (and its parents) when it is missing. */
    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
