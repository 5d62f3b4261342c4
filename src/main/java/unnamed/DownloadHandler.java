package unnamed;

/**
 * Downloads of one download type; reports to its callback.
 */
public interface DownloadHandler {
    void setCallback(DownloadCallback callback);
}
