package unnamed;

/** Implement this interface to be notified of exceptions that occur during processing. */
public interface ErrorCallback {
    /**
     * Called when an exception occurs during processing.
     */
    void onError(Throwable exception);
}
