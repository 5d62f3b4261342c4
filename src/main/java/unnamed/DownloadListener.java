package unnamed;

/**
 * Told how each ad app download (by url) goes.
 */
public interface DownloadListener {
    void onDownloadComplete(String url);

    void onDownloadFailed(String url);

    void onDownloadPaused(String url);

    void onDownloadCancelled(String url);

    void onDownloadProgress(String url, int progress, long downloadSpeed);
}
