/*
 * Reads only the sh_info word of one section header in a 64-bit ELF file.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A section header of a 64-bit ELF file (sh_info). */
public class SectionReader extends ArchiveFormat.ArchiveSection {

    public SectionReader(ByteSource source, ArchiveFormat.ArchiveBase header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // In the 64-bit layout sh_info is 44 bytes in, after the 8-byte flags, address, offset and
        // size fields. The long cast keeps index times entry size from overflowing int.
        info = source.readInt(buffer, header.sectionHeaderOffset + (long) index * header.sectionEntrySize + 44);
    }
}
