/*
 * Runs file downloads through FileDownloader into a subfolder of the app cache, and lets all
 * running downloads be paused and later restarted. Two static lists hold the state. startDownload
 * adds each new task to the active list. pauseActiveTasks pauses the running tasks, records their
 * URL, file name and finish listener, then empties the active list. resumePausedTasks starts each
 * record again and then empties the paused list. All three methods are synchronized on the class,
 * so no two of them change the lists at once. Local file names are built from an encoding of the
 * URL plus its suffix.
 */
package unnamed;

import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：DownloadTaskManager2.java
 *
 * 功能描述：下载任务管理类
 */
class DownloadTaskManager2 {

    private static final String TAG = TextCodec.decodeLabel("");

    private static final String DOWNLOAD_SUBDIR = TextCodec.decodeLabel("");

    /**
     * Holds tasks started since the last pause; entries are removed only by pauseActiveTasks.
     */
    private final static List<BaseDownloadTask> activeTasks = new ArrayList<>();
    private final static List<DownloadRecord> pausedTasks = new ArrayList<>();

    static synchronized void resumePausedTasks() {
        // 重新启动已暂停的下载
        for (DownloadRecord task : pausedTasks) {
            LogUtils.logi(null, TextCodec.decodeLabel("") + task.url + TextCodec.decodeLabel("") + task.fileName);

            // startDownload is called while the class lock is held, which Java's reentrant
            // monitors allow; each restart puts a fresh task on the active list.
            startDownload(task.url, task.fileName, task.listener);
        }

        // 清空列表
        pausedTasks.clear();
    }

    static synchronized void pauseActiveTasks() {
        for (BaseDownloadTask task : activeTasks) {
            // Tasks that have finished or are not running are not recorded, so they are lost when
            // the list is cleared below.
            if (!task.isRunning()) {
                continue;
            }

            task.pause();

            DownloadRecord pausedTask = new DownloadRecord();
            pausedTask.url = task.getUrl();
            pausedTask.fileName = new File(task.getPath()).getName();
            if (task instanceof DownloadTask) {
                DownloadTask queueTask = (DownloadTask) task;
                // In the shown code each task gets one finish listener, the wrapper made in
                // startDownload, so reusing it on resume still reaches the caller's listener.
                if (queueTask.getFinishListenerList() != null && queueTask.getFinishListenerList().size() > 0) {
                    pausedTask.listener = queueTask.getFinishListenerList().get(0);
                }
            }

            pausedTasks.add(pausedTask);
        }

        // 清空列表
        activeTasks.clear();
    }

    @SuppressWarnings("all")
    static synchronized void startDownload(final String url,
                                                 final String fileName, final BaseDownloadTask.FinishListener listener) {
        final BaseDownloadTask task = FileDownloader.getImpl().create(url);
        activeTasks.add(task);
        // The path is under the download directory and the URL serves as the tag in logs. The file
        // is downloaded again even if it exists, with up to 3 automatic retries. Progress
        // callbacks come at most once every 1000 ms.
        task.setPath(resolveTargetPath(fileName))
                .setTag(url)
                .setForceReDownload(true)
                .setAutoRetryTimes(3)
                .setCallbackProgressMinInterval(1000)
                .addFinishListener(new BaseDownloadTask.FinishListener() {
                    @Override
                    public void over(BaseDownloadTask task) {
                        // A null caller listener is allowed; the wrapper then does nothing.
                        if(listener != null){
                            listener.over(task);
                        }
                    }
                })
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.logi(TAG,TextCodec.decodeLabel("") + task.getTag() + TextCodec.decodeLabel(""));
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.logi(TAG,TextCodec.decodeLabel("")+task.getTag() +TextCodec.decodeLabel("") + totalBytes + TextCodec.decodeLabel("") + soFarBytes );
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {
                        LogUtils.logw(TAG,TextCodec.decodeLabel("") + task.getTag() + TextCodec.decodeLabel("") + retryingTimes + TextCodec.decodeLabel("") + Thread.currentThread());
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LogUtils.logi(TAG,TextCodec.decodeLabel("") + task.getTag() + TextCodec.decodeLabel(""));
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        LogUtils.loge(TAG,TextCodec.decodeLabel("") + task.getTag() + TextCodec.decodeLabel("") + e.getMessage());
                        LogUtils.logw(TAG,TextCodec.decodeLabel("") + task.getTag() + TextCodec.decodeLabel(""));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        LogUtils.logi(TAG,TextCodec.decodeLabel("") + task.getTag() + TextCodec.decodeLabel(""));
                    }
                });

        task.start();
    }

    static String getCacheDirPath() {
        return SceneAdSdk.getApplication().getCacheDir().getAbsolutePath();
    }

    static String resolveTargetPath(String fileName) {
        return getDownloadDir() + File.separator + fileName;
    }

    /**
     * Returns null for a null or empty URL. Otherwise the name is the encoded URL followed by the
     * part of the URL from the last occurrence of a decoded label onward, which serves as the
     * suffix.
     */
    static String buildFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int i = url.lastIndexOf(TextCodec.decodeLabel(""));
        String suffix = url.substring(i);
        String name = EncodeUtils.encode(url);
        return name + suffix;
    }

    static String getDownloadDir() {
        return getCacheDirPath() + File.separator + DOWNLOAD_SUBDIR;
    }

    /**
     * Gives the same path startDownload writes to when its file name is built from this URL.
     */
    static String getLocalPath(String url) {
        return resolveTargetPath(buildFileName(url));
    }

    /**
     * Holds enough of a paused task to start it again; listener stays null if the task had none.
     */
    private final static class DownloadRecord {
        private String url;
        private String fileName;
        private BaseDownloadTask.FinishListener listener;
    }

}
