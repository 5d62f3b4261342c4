/*
 * Contract for a file that can be positioned, resized, written, flushed with sync, and closed;
 * seek and setLength may also throw IllegalAccessException.
 */
package unnamed;

import java.io.IOException;

public interface SeekableFile {

    void close() throws IOException;

    void flushAndSync() throws IOException;

    void seek(long position) throws IOException, IllegalAccessException;

    void setLength(long length) throws IOException, IllegalAccessException;

    void write(byte[] buffer, int offset, int count) throws IOException;
}
