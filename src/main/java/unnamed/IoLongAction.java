/*
 * Callback that takes a long value and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface IoLongAction {
    void advance(long v) throws IOException;
}
