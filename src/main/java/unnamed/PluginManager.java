/*
 * Manages plugin files in internal app storage. It copies bundled assets into a temp directory,
 * places downloaded plugins in a plugin directory, and checks files against an expected hex
 * digest. copyAssetsAsync works on a background thread and only in the main process. It first
 * deletes stale files through cleanOldPlugins, then copies each asset not already present, then
 * posts the finish callback on the main thread. downloadPlugin derives a file name from the URL
 * and reuses an existing file whose digest matches. Otherwise it gives a temp-suffixed path to a
 * DownloaderFactory requester, whose success callback renames the file through normalizePath.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.device.ProcessUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class PluginManager {
    private static final String assetsDirName = TextCodec.decodeLabel("");

    private static final String pluginDirName = TextCodec.decodeLabel("");

    /**
     * Appended to download targets in downloadPlugin and removed again by normalizePath after a
     * successful download.
     */
    private static final String tempSuffix = TextCodec.decodeLabel("");

    /**
     * Appended in downloadPlugin to URL-derived file names that lack the expected extension
     * marker.
     */
    public static final String defaultExtension = TextCodec.decodeLabel("");

    private PluginManager() {

    }

    /**
     * Returns two paths. Index 0 is the external Downloads files dir, or an empty string when
     * external storage is unavailable; index 1 is the internal files dir. The directory helpers
     * here read only index 1.
     */
    public static String[] getStorageDirs(Context context) {
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (externalFilesDir == null) {
            return new String[]{"", context.getFilesDir().getAbsolutePath()};
        }

        return new String[]{externalFilesDir.getAbsolutePath(), context.getFilesDir().getAbsolutePath()};
    }

    /**
     * Renames an existing, writable file to the same path with every occurrence of tempSuffix
     * removed, not only a trailing one. A missing or unwritable file keeps its original absolute
     * path, and the rename result is not checked.
     */
    private static String normalizePath(String path) {
        File file = new File(path);
        if (file.exists() && file.canWrite()) {
            File target = new File(path.replace(tempSuffix, ""));
            file.renameTo(target);
            file = target;
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取文件摘要的十六进制字符串
     *
     * @param file 要获取的文件
     * @return 该文件摘要的十六进制字符串，失败时为空串
     */
    public static String fileMd5(File file) {
        FileInputStream fis = null;
        // Reads the file in 8 KB chunks, so a large plugin never has to fit in memory at once.
        byte[] buffer = new byte[8192];
        int len;
        try {
            MessageDigest digest = MessageDigest.getInstance(TextCodec.decodeLabel(""));
            fis = new FileInputStream(file);
            while ((len = fis.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            byte[] bytes = digest.digest();
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking gives 0..255, so a negative byte such as -1 becomes 255 ("ff") rather
                // than a sign-extended int. Values below 0x10 give a single hex digit, so a
                // decoded prefix is added first.
                int i = b & 0xFF;
                if (i < 0x10) sb.append(TextCodec.decodeLabel(""));
                sb.append(Integer.toHexString(i));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
        // Any failure, such as an unknown algorithm or an unreadable file, yields the empty
        // string, and downloadPlugin compares it like any other digest.
        return "";
    }

    /**
     * 检查当前进程是否为主进程
     *
     * @param context 应用上下文。
     * @return 当前进程是否为主进程。
     */
    static boolean isMainProcess(Context context) {
        String mainProcessName = context.getPackageName();
        // A null process name from ProcessUtils makes TextUtils.equals return false, so that case
        // counts as not the main process.
        String currentProcessName = ProcessUtils.getProcessName(context);
        return TextUtils.equals(currentProcessName, mainProcessName);
    }

    /**
     * 获取插件目录
     *
     * @param context 应用上下文。
     * @return 插件目录
     */
    public static String getPluginDir(Context context) {
        String[] dirs = getStorageDirs(context);
        final String bestDir = dirs[1];

        // Builds the directory under the internal files dir with a single-level mkdir, so its
        // parent must already exist; the mkdir result is ignored and only readability is checked.
        String assetsDirPath = bestDir + File.separator + assetsDirName;
        File dir = new File(assetsDirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        if (!dir.canRead()) {
            //使用内部存储
            assetsDirPath = dirs[1] + File.separator + assetsDirName;
            dir = new File(assetsDirPath);
            if (!dir.exists()) {
                dir.mkdir();
            }
        }
        LogUtils.logi(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + assetsDirPath);
        return assetsDirPath;
    }

    /**
     * 获取assets插件复制的目标目录
     *
     * @param context 应用上下文。
     * @return 目录路径
     */
    public static String getPluginTempDir(Context context) {
        String[] dirs = getStorageDirs(context);
        final String bestDir = dirs[1];

        // Same single-level mkdir pattern as getPluginDir, using pluginDirName for the directory
        // that asset copies go into.
        String path = bestDir + File.separator + pluginDirName;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        if (!dir.canRead()) {
            path = dirs[1] + File.separator + assetsDirName;
            dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
        }

        Log.i(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + path);

        return path;
    }

    /**
     * 复制assets下的插件到应用数据目录 仅主进程中执行
     *
     * @param context 应用上下文。
     * @param finish  复制完成后回调
     */
    public static void copyAssetsAsync(final Context context, final Runnable finish) {
        ThreadUtils2.runInBackground(() -> {
            // This check runs before the try block, so returning here also skips the finish
            // callback.
            if (!isMainProcess(context)) {
                //非主进程不执行
                return;
            }
            AssetManager assetManager = context.getAssets();
            String[] fileNames = null;
            FileOutputStream fos = null;
            InputStream is = null;

            try {
                fileNames = assetManager.list(assetsDirName);

                // Cleanup runs before the null check, so a null asset list deletes every file in
                // the temp directory.
                cleanOldPlugins(context, fileNames);

                if (null == fileNames) {
                    return;
                }

                String toDirPath = getPluginTempDir(context);

                for (String fileName : fileNames) {
                    File file = new File(toDirPath + File.separator + fileName);
                    // Existing files are skipped by name alone, with no digest check, so a changed
                    // asset with an unchanged name is not copied again.
                    if (file.exists()) {
                        LogUtils.logi(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + file.getAbsolutePath() + TextCodec.decodeLabel(""));
                        continue;
                    }
                    file.createNewFile();
                    LogUtils.logi(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + file.getAbsolutePath());
                    is = assetManager.open(assetsDirName + File.separator + fileName);
                    fos = new FileOutputStream(file);

                    // Copies in 1 KB chunks until read returns -1.
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    // 开始复制plugin
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    fos.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fos);
                closeQuietly(is);
                // finish is posted after success and after an IOException alike, so it signals
                // that the copy finished, not that it succeeded.
                if (null != finish) {
                    ThreadUtils2.runOnMain(finish);
                }
            }
        });
    }

    /**
     * 复制assets下的插件到应用数据目录
     *
     * @param context 应用上下文。
     */
    public static void copyAssets(final Context context) {
        // Runs the same background copy with no completion callback.
        copyAssetsAsync(context, null);
    }

    /**
     * 下载插件
     *
     * @param plugin   要下载的插件信息
     * @param callback 下载结果回调
     */
    public static void downloadPlugin(final Context context, PluginListBean plugin, final PluginDownloadCallback callback) {
        String url = plugin.getUrl();
        final String md5 = plugin.getMd5();
        final String id = plugin.getId();
        // 47 is the character code of '/', so the file name is whatever follows the last slash. A
        // URL ending in "/a/p" gives "p", and a URL ending in a slash gives an empty name, which
        // is reported as a failure.
        int fileNameIndex = url.lastIndexOf(47);
        String fileName = url.substring(fileNameIndex + 1);
        if (TextUtils.isEmpty(fileName)) {
            if (null != callback) {
                callback.onFailure(TextCodec.decodeLabel(""));
            }
            return;
        }
        // Names without the decoded marker get defaultExtension appended; names ending in another
        // decoded label have that label replaced by defaultExtension.
        if (fileName.indexOf(TextCodec.decodeLabel("")) == -1) {
            fileName = fileName + defaultExtension;
        } else if (fileName.endsWith(TextCodec.decodeLabel(""))) {
            fileName = fileName.replace(TextCodec.decodeLabel(""), defaultExtension);
        }
        String filePath = getPluginDir(context) + File.separator + fileName;
        final File file = new File(filePath);
        // An existing file is reused only when its digest equals plugin.getMd5(), ignoring case,
        // and success is reported with downloadSuccess false. On a mismatch the file is deleted
        // and a fresh download follows.
        if (file.exists()) {
            LogUtils.logw(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + file.getName());
            String fileMd5 = fileMd5(file);
            if (md5.toLowerCase().equals(fileMd5.toLowerCase())) {
                if (null != callback) {
                    LogUtils.logw(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + file.getName());
                    callback.onSuccess(id, filePath, false);
                }
                return;
            } else {
                LogUtils.logw(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + file.getName());
                file.delete();
            }
        }
        final String filePathTemp = filePath + tempSuffix;
        final File fileTemp = new File(filePathTemp);
        // A leftover writable temp file is deleted, so the requester gets a target path with no
        // file at it.
        if (fileTemp.exists() && fileTemp.canWrite()) {
            fileTemp.delete();
        }

        AdRequester downloader = DownloaderFactory.create(context, plugin, filePathTemp);

        // On success the temp path is renamed by normalizePath and reported with downloadSuccess
        // true; an error message goes straight to onFailure. Both branches do nothing when
        // callback is null.
        downloader.onResult(new ResultCallback5() {
            @Override
            public void onSuccess(String pluginId, String tempPath) {
                String path = normalizePath(tempPath);
                LogUtils.logi(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + path);
                if (null != callback) {
                    callback.onSuccess(pluginId, path, true);
                }
            }

            @Override
            public void onError(String err) {
                if (null != callback) {
                    callback.onFailure(err);
                }
            }
        });
        LogUtils.logi(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + plugin.getUrl());
        downloader.cancel();
    }

    /**
     * 安静地关闭一个 {@link Closeable}。
     *
     * @param closeable 一个关闭对象
     */
    private static void closeQuietly(Closeable closeable) {
        // Close failures are only printed, so the finally blocks that call this never throw from
        // it.
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 移除过期插件
     *
     * @param context    应用上下文
     * @param assetNames 新插件的名
     */
    private static void cleanOldPlugins(Context context, String[] assetNames) {
        String filePlDir = getPluginTempDir(context);
        File dir = new File(filePlDir);
        // Nothing is deleted when the temp dir is missing, not a directory, not writable, or
        // empty.
        if (!dir.exists() || !dir.isDirectory() || !dir.canWrite()) {
            return;
        }

        if (dir.list().length <= 0) {
            return;
        }

        File[] listFile = dir.listFiles();
        // With a null or empty asset list, every entry in the temp dir is deleted.
        if (null == assetNames || assetNames.length == 0) {
            for (File file : listFile) {
                file.delete();
            }
            LogUtils.logw(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            return;
        }
        List<File> filesList = new ArrayList<>();
        // A file is kept if its name equals any asset name or one fixed decoded name; every other
        // file is collected and deleted. With assets {a, b} and files {a, c}, only c is deleted.
        for (File file : listFile) {
            boolean isExclude = true;
            for (String pluginName : assetNames) {
                if (TextCodec.decodeLabel("").equals(file.getName()) || file.getName().equals(pluginName)) {
                    isExclude = false;
                    break;
                }
            }
            if (isExclude) {
                filesList.add(file);
            }
        }
        // Names of deleted files are joined with a decoded separator so they fit in one log line.
        StringBuilder tmp = new StringBuilder();
        for (File file : filesList) {
            tmp.append(file.getName());
            tmp.append(TextCodec.decodeLabel(""));
            file.delete();
        }
        if (filesList.size() > 0) {
            LogUtils.logw(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + tmp.toString());
        } else {
            LogUtils.logi(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        }
    }

    /**
     * 插件下载过程中的回调
     */
    public interface PluginDownloadCallback {
        /**
         * 插件下载成功
         *
         * @param pluginId       插件ID
         * @param pluginFilePath 插件文件路径
         */
        void onSuccess(String pluginId, String pluginFilePath, boolean downloadSuccess);

        /**
         * 插件下载失败
         *
         * @param msg 失败原因
         */
        void onFailure(String msg);
    }
}
