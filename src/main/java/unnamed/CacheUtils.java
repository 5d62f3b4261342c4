/*
 * Measures and clears the app's cache directories. getCacheSize adds up the internal cache and,
 * when external storage is mounted, the external cache, then formats the total. clearCache walks
 * the same two directories with the recursive deleteDir. getDirSize and deleteDir both recurse
 * through subdirectories. formatSize turns a byte count into a two-decimal string by dividing by
 * FileHelper.BYTES_PER_KB one unit at a time.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清理工具
 */
public class CacheUtils {

    /**
     * 返回文件夹大小(单位字节)
     *
     * @return 文件的总长度
     */
    public static long getDirSize(File file) {
        long size = 0;
        try {
            // listFiles returns null for a plain file or an unreadable directory, so a plain file
            // passed in counts as 0, not its length. A null argument throws inside the try and
            // also gives 0 after the stack trace is printed.
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File f : fileList) {
                    if (f.isDirectory()) {
                        size = size + getDirSize(f);
                    } else {
                        long length = f.length();
                        size = size + length;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除文件夹
     *
     * @param dir 文件
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            // Children are deleted depth-first because File.delete only removes an empty
            // directory. The first failure stops the walk and returns false, leaving the remaining
            // children in place.
            String[] children = dir.list();
            if (children != null) {
                for (String aChildren : children) {
                    boolean success = deleteDir(new File(dir, aChildren));
                    if (!success) {
                        return false;
                    }
                }
            }
        }

        if (dir == null) {
            return false;
        } else {
            // Plain files reach this line directly; a directory itself is deleted last, after its
            // contents.
            return dir.delete();
        }
    }

    /**
     * 保留两位小数并四舍五入 格式化大小
     *
     * @param size 文件长度
     * @return 格式化后的大小
     */
    public static String formatSize(double size) {
        // Each step divides by BYTES_PER_KB and returns at the first unit whose value is below
        // BYTES_PER_KB. With that constant as B, 1.5·B·B bytes gives kiloByte 1.5·B and megaByte
        // 1.5, and the result is 1.50MB. Anything under one kilobyte, including 0, returns the
        // no-cache text.
        double kiloByte = size / FileHelper.BYTES_PER_KB;
        if (kiloByte < 1) {
            return "无缓存数据";
        }

        double megaByte = kiloByte / FileHelper.BYTES_PER_KB;
        if (megaByte < 1) {
            // Going through Double.toString makes HALF_UP round the decimal text shown for the
            // double rather than its exact binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / FileHelper.BYTES_PER_KB;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / FileHelper.BYTES_PER_KB;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 清除所有缓存
     */
    public static void clearCache(Context context) {
        // 清除data/data/包名/cache/目录下缓存
        deleteDir(context.getCacheDir());


        // The external cache is only touched while storage is mounted. getExternalCacheDir can
        // still return null, which deleteDir turns into false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 清除sd卡/Android/data/包名/cache/目录下缓存
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 获取缓存大小(KB,MB,GB,TB)
     *
     * @return 格式化后的大小
     */
    public static String getCacheSize(Context context) {

        // 获取内部缓存大小
        long totalCache = getDirSize(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 获取外部存储卡SD卡缓存大小
            long externalCache = getDirSize(context.getExternalCacheDir());
            // 总缓存大小
            totalCache += externalCache;

        }
        return formatSize(totalCache);
    }


}
