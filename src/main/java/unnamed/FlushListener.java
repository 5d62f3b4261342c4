package unnamed;

/**
 * Told by the stat cache when stored events wait for an upload.
 */
public interface FlushListener {
    void scheduleFlush(int operation);
}
