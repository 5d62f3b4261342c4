package unnamed;

/**
 * The outcome of an app download task, by task id.
 */
public interface DownloadCallback {
    void onDownloadFinished(String taskId);

    void onDownloadFailed(String taskId);

    void onDownloadProgress(String taskId);

    void onDownloadCancelled(String taskId);
}
