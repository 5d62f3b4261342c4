/*
 * Receives one log message with a level and tag; implementations choose the output.
 */
package unnamed;

/**
 * Log interface
 */
public interface Logger {
    void log(int level, String tag, String msg);
}
