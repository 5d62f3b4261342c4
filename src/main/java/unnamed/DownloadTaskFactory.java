package unnamed;

/**
 * Creates the download handler of a download type; every type shares one kind of handler here.
 */
public final class DownloadTaskFactory {

    public static DownloadHandler create(String downloadType) {
        return new DownloadHandler() {
            private DownloadCallback callback;

            @Override
            public void setCallback(DownloadCallback callback) {
                this.callback = callback;
            }
        };
    }
}
