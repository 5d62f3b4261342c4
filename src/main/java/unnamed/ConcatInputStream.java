/*
 * Reads several input streams one after another as a single stream, in the order addStream added
 * them. index points at the current stream, and each read moves it forward when that stream
 * reports end of data. close closes every added stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ConcatInputStream extends InputStream {
    private ArrayList<InputStream> streams;
    private int index;

    ConcatInputStream() {
        streams = new ArrayList<>();
    }
    private boolean isEmpty() {
        return streams == null || index >= streams.size();
    }

    @Override
    public int available() throws IOException {
        return isEmpty() ? 0 : streams.get(index).available();
    }

    @Override
    public void close() throws IOException {
        for (InputStream is : streams) {
            is.close();
        }
    }

    @Override
    public int read() throws IOException {
        if (isEmpty()) return -1;
        int b = streams.get(index).read();
        // A negative result means the current stream is used up, so the loop moves to the next one
        // and retries. It returns -1 only after the last stream ends.
        while (b < 0 && ++index < streams.size()) {
            b = streams.get(index).read();
        }
        return b;
    }

    @Override
    public long skip(long n) throws IOException {
        throw new IOException();
    }

    public void addStream(InputStream is) throws Throwable {
        streams.add(is);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (isEmpty()) return -1;
        int r = streams.get(index).read(b, off, len);
        // A short read returns fewer bytes and does not advance. Only an end-of-stream result
        // moves on to the next stream.
        while (r < 0 && ++index < streams.size()) {
            r = streams.get(index).read(b, off, len);
        }
        return r;
    }
}
