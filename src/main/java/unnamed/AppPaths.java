package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the app's own files (FileHelper keeps its key-value files under ROOT_DIR).
 */
public final class AppPaths {

    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator
            + "wifi" + File.separator;

    private AppPaths() {
    }
}
