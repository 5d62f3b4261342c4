/*
 * Reads one entry of a table from a byte source in the header's byte order. The entry's start
 * comes from the table offset, the index and the entry size, and four int fields are read at
 * offsets 0, 4, 8 and 20 from that start.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A program header of a 32-bit ELF file. */
public class EntryHeader extends ArchiveFormat.ArchiveEntry {

    public EntryHeader(ByteSource source, ArchiveFormat.ArchiveBase header, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // For example, table offset 52, entry size 32 and index 2 give a start of 116.
        long base = header.entryTableOffset + index * header.entrySize;
        type = source.readInt(buffer, base);
        offset = source.readInt(buffer, base + 4);
        address = source.readInt(buffer, base + 8);
        memorySize = source.readInt(buffer, base + 20);
    }
}
