package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** An entry of the dynamic section of a 64-bit ELF file (d_tag, d_val). */
public class SymbolReader extends ArchiveFormat.ArchiveStream {

    public SymbolReader(ByteSource source, ArchiveFormat.ArchiveBase header, long location, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long pos = location + index * 16L;
        key = source.readAddress(buffer, pos);
        value = source.readAddress(buffer, pos + 8);
    }
}
