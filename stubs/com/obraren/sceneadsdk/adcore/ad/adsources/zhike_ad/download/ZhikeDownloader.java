/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): downloads the APKs of its own-network ads
 * through the served filedownloader into the app's cache ("zhike_download/<md5 of url>.apk") and tells
 * its listeners. A failed task carries its error under tag key 999 by the time its callers' finish listeners run.
 */
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download;

import android.content.Context;

import com.blankj.utilcode.util.EncryptUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DownloadListener;

public final class ZhikeDownloader {

    public static final int ERROR_TAG = 999;

    private static ZhikeDownloader sInstance;

    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    private ZhikeDownloader(Context context) {
        FileDownloader.setup(context.getApplicationContext());
    }

    public static synchronized ZhikeDownloader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ZhikeDownloader(context);
        }
        return sInstance;
    }

    public void addDownloadListener(DownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void startDownload(String url, String appName, boolean forceReDownload) {
        createTask(url, forceReDownload).start();
    }

    public void startQueuedDownload(String url, String packageName, BaseDownloadTask.FinishListener listener) {
        createTask(url, false).addFinishListener(listener).start();
    }

    public void pause(String url) {
        FileDownloader.getImpl().pause(getNotificationId(url));
    }

    /**
     * The end of a task is told from its first finish listener, which runs before those its callers add (they
     * may drop the task's listener) and before the listener's own end callbacks.
     */
    private BaseDownloadTask createTask(String url, boolean forceReDownload) {
        return FileDownloader.getImpl().create(url).setPath(getFilePath(url)).setTag(url)
                .setForceReDownload(forceReDownload).setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        for (DownloadListener l : listeners) {
                            l.onDownloadProgress(url, getProgress(url), task.getSpeed());
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        for (DownloadListener l : listeners) {
                            l.onDownloadPaused(url);
                        }
                    }
                }).addFinishListener(task -> {
                    if (task.getStatus() == FileDownloadStatus.error) {
                        task.setTag(ERROR_TAG, task.getErrorCause());
                        for (DownloadListener l : listeners) {
                            l.onDownloadFailed(url);
                        }
                    } else if (task.getStatus() == FileDownloadStatus.completed) {
                        for (DownloadListener l : listeners) {
                            l.onDownloadComplete(url);
                        }
                    }
                });
    }

    public static String getFilePath(String url) {
        File dir = new File(SceneAdSdk.getApplication().getCacheDir(), "zhike_download");
        return new File(dir, EncryptUtils.encryptMD5ToString(String.valueOf(url)) + ".apk").getAbsolutePath();
    }

    public static boolean isDownloaded(String url) {
        return getStatus(url) == FileDownloadStatus.completed && new File(getFilePath(url)).isFile();
    }

    public static int getNotificationId(String url) {
        return FileDownloadUtils.generateId(url, getFilePath(url));
    }

    public static int getStatus(String url) {
        return FileDownloader.getImpl().getStatus(url, getFilePath(url));
    }

    public static long getTotalSize(String url) {
        return FileDownloader.getImpl().getTotal(getNotificationId(url));
    }

    public static long getDownloadedSize(String url) {
        return FileDownloader.getImpl().getSoFar(getNotificationId(url));
    }

    public static int getProgress(String url) {
        long total = getTotalSize(url);
        return total <= 0 ? 0 : (int) (getDownloadedSize(url) * 100 / total);
    }
}
