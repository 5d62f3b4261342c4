/*
 * Reads the type, file offset, virtual address and memory size of one program header in a 64-bit
 * ELF file.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A program header of a 64-bit ELF file. */
public class SegmentReader extends ArchiveFormat.ArchiveEntry {

    public SegmentReader(ByteSource source, ArchiveFormat.ArchiveBase header, long index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // For example, index 2 with 56-byte entries starts 112 bytes into the table. p_type is at
        // 0, p_offset at 8, p_vaddr at 16 and p_memsz at 40; the fields between them are skipped.
        long base = header.programHeaderOffset + index * header.programEntrySize;
        type = source.readInt(buffer, base);
        offset = source.readAddress(buffer, base + 8);
        address = source.readAddress(buffer, base + 16);
        memorySize = source.readAddress(buffer, base + 40);
    }
}
