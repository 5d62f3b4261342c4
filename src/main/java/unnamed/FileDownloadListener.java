package unnamed;

/**
 * Hears the download statuses of a page's items: a status and its values.
 */
public interface FileDownloadListener {

    void notifyStatus(Object... args);
}
