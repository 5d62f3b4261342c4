/*
 * Thin BaseFileCache subclass whose constructors pass the cache directory, an optional creation
 * directory and an optional StringConverter key generator straight to the superclass.
 */
package unnamed;

import java.io.File;

public class DiskCache2 extends BaseFileCache {

    public DiskCache2(File cacheDir) {
        super(cacheDir);
    }

    public DiskCache2(File cacheDir, File createDir) {
        super(cacheDir, createDir);
    }

    public DiskCache2(File cacheDir, File createDir, StringConverter keyGenerator) {
        super(cacheDir, createDir, keyGenerator);
    }
}
