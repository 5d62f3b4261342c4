/*
 * Static file helpers around a small key-value text file under AppPaths.ROOT_DIR, where each line
 * is "key#value" and a save rewrites the whole file with that key's line moved to the end.
 * saveKeyValue goes through writeKeyValue and readKeyValue through readValueFromFile. Alongside
 * these sit recursive size calculation, conversion of byte counts into value/unit pairs, asset
 * reading, a suffix search, deletion and a media scan request.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.obraren.toolutil.log.EventLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class FileHelper {

    /**
     * Reading splits on this and takes the second piece, so a value containing '#' reads back only
     * up to its first '#'.
     */
    private static final String SEPARATOR = "#";

   /**
     * 保存小kv文件
     *
     * @param key      键
     * @param fileName 文件名称
     * @param content  文件内容
     */
    public static void saveKeyValue(String key, String fileName, String content) {
        // 内容为空时不写入
        if (TextUtils.isEmpty(content)) {
            // Null or empty content leaves the file untouched, so an existing value cannot be
            // cleared through this method.
            return;
        }
        File file = new File(AppPaths.ROOT_DIR + fileName);
        if (!file.exists()) {
            // Only makes sure ROOT_DIR exists; writeKeyValue then creates the parent directories
            // and the file itself.
            createDirectory(fileName);
        }
        writeKeyValue(file, key, content);
    }

    /**
     * 计算文件或文件夹大小.
     */
    public static long calculateSize(File file, FilenameFilter filenameFilter) {
        long totalSize = 0;
        // A null or missing file counts as 0 bytes.
        if (file == null || !file.exists()) {
            return totalSize;
        }

        if (!file.isDirectory()) {
            // A plain file returns its length; the filter applies only to a directory's direct
            // entries.
            return file.length();
        }

        // Nested directories are summed through getFileSize with no filter, so they count all of
        // their contents; a null listing adds nothing.
        File[] files = file.listFiles(filenameFilter);
        if (files != null) {
            for (File f : files) {
                totalSize += getFileSize(f);
            }
        }
        return totalSize;
    }

    public static void scanImageFile(Context context, String path) {
        // Requests a scan of a single path with the three image MIME types; the completion
        // callback does nothing.
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg", "image/png", "image/jpg"}, (path1, uri) -> {

        });
    }

    /**
     * 读取小kv文件
     */
    private static String readValueFromFile(File targetFile, String key) {
        BufferedReader br = null;
        String value = "";
        // A missing file is created empty, along with its parent directories, so the read below
        // returns "".
        if (!targetFile.exists()) {
            if (!targetFile.getParentFile().mkdirs()) {
                EventLogger.log("FileUtils#readFile", "mkdirs failed");
            }
            try {
                if (!targetFile.createNewFile()) {
                    EventLogger.log("FileUtils#readFile", "createNewFile failed");
                }
            } catch (IOException e) {
            }
        }
        try {
            br = new BufferedReader(new FileReader(targetFile));
            String str = null;
            while ((str = br.readLine()) != null) {
                // Matching on the key plus '#' keeps "ab" from matching a line "abc#1". The loop
                // reads to the end, so the last matching line wins: lines "a#1" and "a#2" give
                // "2".
                if (TextUtils.isEmpty(str) || !str.startsWith(key + SEPARATOR)) {
                    continue;
                }
                // split drops trailing empty strings, so a line "a#" splits to one element and the
                // value stays "".
                String[] split = str.split(SEPARATOR);
                if (split.length >= 2) {
                    value = split[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    public static long getFileSize(File file) {
        return calculateSize(file, null);
    }

    /**
     * 读取asset文件内容
     */
    public static String readAssetFile(Context context, String fileName) {
        InputStream in = null;
        byte[] buffer = null;
        try {
            in = context.getResources().getAssets().open(fileName);
            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8; any exception gives "".
            int size = in.available();
            buffer = new byte[size];
            in.read(buffer);
            return bytesToString(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * 根据后缀查找出文件夹下的所有文件，存放到list中返回
     */
    public static List<File> listFilesBySuffix(File file, String suffix) {
        // A non-directory returns null rather than an empty list; recursion only enters
        // directories, so addAll never receives null.
        if (!FileUtils.isDir(file)) {
            return null;
        }
        List<File> files = new ArrayList<>();
        File[] files1 = file.listFiles();
        if (null == files1 || files1.length == 0) {
            return files;
        }
        for (File file1 : files1) {
            // The suffix match ignores case, and a directory whose name matches is added and also
            // searched.
            if (file1.getName().toUpperCase().endsWith(suffix.toUpperCase())) {
                files.add(file1);
            }
            if (file1.isDirectory()) {
                files.addAll(listFilesBySuffix(file1, suffix));
            }
        }
        return files;
    }

    /**
     * byte转String
     */
    public static String bytesToString(byte[] buffer, String charsetName) {
        String str = "";
        try {
            str = new String(buffer, 0, buffer.length, charsetName);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default charset.
            str = new String(buffer, 0, buffer.length);
        }
        return str;
    }

    /**
     * 传入bytes，后面跟上要保留的小数点后位数即可
     * <p>
     * 注意，这里采用了四舍五入的形式
     *
     * @return String[] 0是数值，1是单位
     */
    public static String[] formatFileSize(long bytes, int digit) {
        String[] size = new String[2];
        BigDecimal fileSize = BigDecimal.valueOf((double) bytes);

        // Below 1024 the value stays the raw byte count, e.g. 1023 gives "1023" and "B".
        if (bytes < BYTES_PER_KB) {
            size[1] = "B";
        } else if (bytes < BYTES_PER_MB) {
            // The division runs in float precision: 1536 bytes gives 1.5 with unit "KB".
            fileSize = BigDecimal.valueOf((float) bytes / BYTES_PER_KB);
            size[1] = "KB";
        } else if (bytes < BYTES_PER_GB) {
            fileSize = BigDecimal.valueOf((float) bytes / BYTES_PER_MB);
            size[1] = "MB";
        } else {
            fileSize = BigDecimal.valueOf((float) bytes / BYTES_PER_GB);
            size[1] = "GB";
        }
        double v = fileSize.doubleValue();

        // Whole values print with no decimals (2048 gives "2"). Otherwise the value is rounded
        // HALF_UP to digit places and passed through float, which drops trailing zeros: 1280 bytes
        // gives 1.25, then 1.3, so ["1.3", "KB"].
        if (v % 1 == 0) {
            size[0] = String.valueOf((long) fileSize.floatValue());
        } else {
            size[0] = String.valueOf(fileSize.setScale(digit, RoundingMode.HALF_UP).floatValue());
        }
        return size;
    }

    /**
     * 字节自动转化成合适的单位(B,KB,MB,GB)
     * 小数保留一位小数
     *
     * @return String[] 0是数值，1是单位
     */
    public static String[] formatFileSizeOneDecimal(long bytes) {
        return formatFileSize(bytes, 1);
    }

    /**
     * Units are binary, with 1024 as the step between each unit and the next.
     */
    public static final long BYTES_PER_KB = 1024;
    public static final long BYTES_PER_MB = BYTES_PER_KB * BYTES_PER_KB;
    public static final long BYTES_PER_GB = BYTES_PER_MB * BYTES_PER_KB;

    /**
     * 删除文件
     */
    public static boolean deleteFile(String filePath) {
        boolean result = false;
        // A null or blank path returns false, and so does a path that does not exist.
        if (filePath == null || "".equals(filePath.trim())) {
            return result;
        }
        File file = new File(filePath);
        if (file.exists()) {
            result = file.delete();
        }
        return result;
    }

    /**
     * 传入bytes，将字节自动转化成合适的单位(B,K,M,G)
     * 后面跟上要保留的小数点后位数即可
     *
     * 注意，这里采用了四舍五入的形式
     */
    public static String[] formatFileSizeShort(long bytes, int digit) {
        String[] size = new String[2];
        // Unlike formatFileSize, builds the BigDecimal from the exact binary value of the double
        // and uses one-letter units; the rounding is the same.
        BigDecimal fileSize = new BigDecimal((double) bytes);
        if (bytes < BYTES_PER_KB) {
            size[1] = "B";
        } else if (bytes < BYTES_PER_MB) {
            fileSize = new BigDecimal((float) bytes / BYTES_PER_KB);
            size[1] = "K";
        } else if (bytes < BYTES_PER_GB) {
            fileSize = new BigDecimal((float) bytes / BYTES_PER_MB);
            size[1] = "M";
        } else {
            fileSize = new BigDecimal((float) bytes / BYTES_PER_GB);
            size[1] = "G";
        }
        double v = fileSize.doubleValue();
        if (v % 1 == 0) {
            size[0] = String.valueOf((long) fileSize.floatValue());
        } else {
            size[0] = String.valueOf(fileSize.setScale(digit, RoundingMode.HALF_UP).floatValue());
        }
        return size;
    }

    /**
     * 写入小kv文件，替换该key的旧行
     */
    private static void writeKeyValue(File targetFile, String key, String value) {
        BufferedReader br = null;
        if (TextUtils.isEmpty(value)) {
            return;
        }

        if (!targetFile.exists()) {
            targetFile.getParentFile().mkdirs();
            try {
                targetFile.createNewFile();
            } catch (IOException e) {
            }
        }

        // Every line except those for key is copied with a trailing "\n", and the new pair is
        // appended last with no newline, so each key keeps at most one line.
        StringBuilder contents = new StringBuilder();
        try {
            br = new BufferedReader(new FileReader(targetFile));
            String str = null;
            while ((str = br.readLine()) != null) {
                if (str.startsWith(key + SEPARATOR)) {
                    continue;
                }
                contents.append(str).append("\n");
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        BufferedWriter bw = null;
        //字符输出流
        try {
            // Opened with append set to false, so the file is truncated and rewritten from
            // contents plus the new pair.
            bw = new BufferedWriter(new FileWriter(targetFile, false));
            bw.write(String.valueOf(contents));
            bw.write(key + SEPARATOR + value);
            bw.flush();
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String readKeyValue(String fileName, String key) {
        File targetFile = new File(AppPaths.ROOT_DIR + fileName);
        // Unlike readValueFromFile, a missing file returns "" here without being created.
        if (!targetFile.exists()) {
            return "";
        }
        return readValueFromFile(targetFile, key);
    }

    /**
     * 字节大小转string
     */
    public static String formatSizeText(long size) {
        String[] sizeVal = formatFileSize(size, 1);
        // formatFileSize always returns two elements, so 1536 bytes gives "1.5KB".
        if (sizeVal != null && sizeVal.length == 2) {
            return sizeVal[0] + sizeVal[1];
        }
        return null;
    }

    /**
     * 创建文件夹
     */
    private static void createDirectory(String fileName) {
        // Creates ROOT_DIR if it is missing; the File built from fileName afterwards is not
        // created on disk.
        String path = AppPaths.ROOT_DIR;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(path, fileName);
    }
}
