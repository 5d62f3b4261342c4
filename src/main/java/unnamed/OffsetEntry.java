/*
 * Reads one entry of two 4-byte integers from a table of 8-byte slots, using the header's byte
 * order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetEntry extends ArchiveFormat.ArchiveStream {
    
    public OffsetEntry(ByteSource source, ArchiveFormat.ArchiveBase header, long location,
                       int offset) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The slot offset is multiplied by 8 bytes; location 100 and offset 3 put the key at 124
        // and the value at 128.
        long pos = location + (offset * 8);
        key = source.readInt(buffer, pos);
        value = source.readInt(buffer, pos + 4);
    }
}
