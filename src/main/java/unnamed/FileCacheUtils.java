package unnamed;

import java.io.File;

/**
 * 文件缓存utils
 *
 */
public final class FileCacheUtils {

    private FileCacheUtils() {
    }

    /**
     * 删除文件缓存
     *
     * @param url       缓存键
     * @param diskCache 磁盘缓存
     * @return 文件存在且删除成功时为 true
     */
    public static boolean deleteCachedFile(String url, DiskCache diskCache) {
        File file = diskCache.get(url);
        return file != null && file.exists() && file.delete();
    }


    /**
     * 获取缓存文件
     *
     * @param url       缓存键
     * @param diskCache 磁盘缓存
     * @return 存在的缓存文件，否则为 null
     */
    public static File getCachedFile(String url, DiskCache diskCache) {
        File file = diskCache.get(url);
        return file == null || !file.exists() ? null : file;
    }
}
