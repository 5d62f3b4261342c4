/*
 * Base for fetching one plugin file, described by a PluginListBean, to a fixed path and checking
 * it by MD5. A subclass supplies doDownload. execute checks the file at filePath and deletes it
 * when it is missing, unreadable or mismatched; while canRetry holds, it then calls onRetry, whose
 * default cancel raises retryCount and calls doDownload again. Results go to the listener set
 * through onResult: onSuccess with the plugin id and path, or onError through notifyFailed.
 */
package unnamed;

import android.content.Context;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;

/**
 * 插件下载器
 */
public abstract class PluginDownloader implements AdRequester {

    protected Context context;
    /**
     * With the <= test in canRetry, retryCount values 0 through 3 still allow a retry, so up to
     * four re-downloads can start.
     */
    static final int MAX_RETRY_COUNT = 3;

    private static final String TAG = TextCodec.decodeLabel("");
    private String filePath;
    private PluginListBean pluginBean;
    private ResultCallback5 listener;
    /**
     * Starts at 0, and after construction only cancel changes it, by raising it by one.
     */
    private int retryCount;

    PluginDownloader(Context context, PluginListBean data, String downloadPath) {
        filePath = downloadPath;
        pluginBean = data;
        this.context = context;
        retryCount = 0;
    }

    String getExpectedMd5() {
        return pluginBean.getMd5();
    }

    protected void onRetry() {
        cancel();
    }

    void notifyFailed(String message) {
        logWarn(TextCodec.decodeLabel("") + getDownloadUrl());
        ResultCallback5 srl = this.listener;
        // If onResult was never called, the failure is only logged.
        if (null != srl) {
            srl.onError(message);
        }
    }

    /**
     * 下载的重试次数
     */
    protected int getRetryCount() {
        return retryCount;
    }

    /**
     * 校验已下载的插件文件, 不合法时删除并重试, 否则回调结果
     */
    void execute() {
        // Read before any retry, so this call decides with the count from before its own onRetry.
        boolean hasNext = canRetry();
        // 触发重试了?
        boolean isRetry = false;
        // A missing, unreadable or mismatched file is deleted whether or not a retry is still
        // allowed.
        if (!isFileValid()) {
            deleteFile();
            if (hasNext) {
                isRetry = true;
                onRetry();
            }
        }
        // When a retry was started, this call reports nothing to the listener.
        if (!isRetry) {
            if (hasNext) {
                ResultCallback5 srl = this.listener;
                if (null != srl) {
                    srl.onSuccess(getPluginId(), filePath);
                }
            } else {
                notifyFailed(TextCodec.decodeLabel(""));
            }
        }
    }

    void logInfo(String text) {
        LogUtils.logi(TextCodec.decodeLabel(""), text);
    }

    protected String getDownloadUrl() {
        return pluginBean.getUrl();
    }

    String getPluginId() {
        return pluginBean.getId();
    }

    /**
     * 是否能重试了?
     */
    protected boolean canRetry() {
        return retryCount <= MAX_RETRY_COUNT;
    }

    @Override
    public void onResult(ResultCallback5 listener) {
        this.listener = listener;
    }

    /**
     * 文件检测合法
     */
    boolean isFileValid() {
        // 文件不存在
        final File file = new File(filePath);
        if (!file.exists() || !file.canRead()) {
            return false;
        }

        // 文件md5检测
        String md5 = PluginManager.fileMd5(file);
        String expectedMd5 = getExpectedMd5();
        // The expected digest is the receiver, so a null result from fileMd5 simply gives false,
        // and hex case is ignored.
        return expectedMd5.equalsIgnoreCase(md5);
    }

    void logWarn(String text) {
        LogUtils.logw(TextCodec.decodeLabel(""), text);
    }

    @Override
    public void cancel() {
        // The counter is raised before doDownload, so the next canRetry check counts this attempt.
        retryCount++;
        doDownload(getDownloadUrl(), filePath);
    }

    void deleteFile() {
        final File file = new File(filePath);
        if (file.exists() && file.canWrite()) {
            file.delete();
        }
    }

    /**
     * 该函数可重写完成下载动作
     */
    abstract void doDownload(String requestUrl, String downloadPath);

}
