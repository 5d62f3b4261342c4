/*
 * Reads an ELF header from a ByteSource in the given byte order and keeps its fields in the
 * inherited ArchiveBase state. Its accessors then hand out section, segment and symbol-table
 * readers built on the same source and on this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfFile extends ArchiveFormat.ArchiveBase {
    private final ByteSource source;


    public ElfFile(boolean isBigEndian, ByteSource byteSource) throws IOException {
        bigEndian = isBigEndian;
        source = byteSource;
        // Eight bytes fits the widest field, an address, and the same buffer is passed to every
        // read; its order must be set before the first read so each field decodes in the file's
        // endianness.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Fields of the 64-bit ELF header at their fixed offsets
        type = byteSource.readWord(buffer, 0x10);
        programHeaderOffset = byteSource.readAddress(buffer, 0x20);
        sectionHeaderOffset = byteSource.readAddress(buffer, 0x28);
        programEntrySize = byteSource.readWord(buffer, 0x36);
        programEntryCount = byteSource.readWord(buffer, 0x38);
        sectionEntrySize = byteSource.readWord(buffer, 0x3a);
        sectionEntryCount = byteSource.readWord(buffer, 0x3c);
        sectionNameIndex = byteSource.readWord(buffer, 0x3e);
    }

    @Override
    public ArchiveFormat.ArchiveSection getSection(int index) throws IOException {
        // Each call builds a fresh reader from the shared source and this header; nothing is
        // cached between calls.
        return new SectionReader(source, this, index);
    }

    @Override
    public ArchiveFormat.ArchiveEntry getSegment(long index) throws IOException {
        return new SegmentReader(source, this, index);
    }

    @Override
    public ArchiveFormat.ArchiveStream getSymbolTable(long baseOffset, int index) throws IOException {
        return new SymbolReader(source, this, baseOffset, index);
    }
}
