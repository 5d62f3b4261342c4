package unnamed;

/**
 * Calls the page's JS; a download status goes to the page the same way.
 */
public interface JsInvoker extends FileDownloadListener {

    void invokeJs(Object... args);

    @Override
    default void notifyStatus(Object... args) {
        invokeJs(args);
    }
}
