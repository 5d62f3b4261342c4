/*
 * Callback that receives an input stream and may throw any Throwable while consuming it.
 */
package unnamed;

import java.io.InputStream;

public interface StreamConsumer {
    void consume(InputStream in) throws Throwable;
}
