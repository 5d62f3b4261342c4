package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads unsigned fields of an ELF file at absolute offsets, in the byte order of the buffer handed in.
 */
public class ByteSource implements Closeable {
    private final FileInputStream stream;
    private final FileChannel channel;

    public ByteSource(File file) throws IOException {
        stream = new FileInputStream(file);
        channel = stream.getChannel();
    }

    /** Elf_Half: 16 bits. */
    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        return buffer.getShort() & 0xFFFF;
    }

    /** Elf32_Word / Elf32_Addr / Elf32_Off: 32 bits. */
    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    /** The 16-bit fields of the 64-bit header, as ElfFile reads them. */
    public int readWord(ByteBuffer buffer, long offset) throws IOException {
        return readShort(buffer, offset);
    }

    /** Elf64_Addr / Elf64_Off / Elf64_Xword: 64 bits. */
    public long readAddress(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }

    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long position = offset;
        while (buffer.remaining() > 0) {
            int read = channel.read(buffer, position);
            if (read == -1) {
                throw new EOFException();
            }
            position += read;
        }
        buffer.position(0);
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
