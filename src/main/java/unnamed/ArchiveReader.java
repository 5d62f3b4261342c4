/*
 * Reads a binary header through a ByteSource at construction and stores its fields in members
 * inherited from ArchiveFormat.ArchiveBase: a type, offset, size and count for both the entry and
 * section tables, and a section name index. The three getters then build section, entry and stream
 * header objects on demand, each given the same source and this reader.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ArchiveReader extends ArchiveFormat.ArchiveBase {

    private final ByteSource source;

    public ArchiveReader(boolean bigEndian, ByteSource source)
            throws IOException {
        this.bigEndian = bigEndian;
        this.source = source;
        // One 4-byte buffer, ordered big- or little-endian according to bigEndian, is passed to
        // every read below, so all reads get the same byte-order setting.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // 按固定偏移读取文件头中的各字段
        this.type = source.readShort(buffer, 16L);
        this.entryTableOffset = source.readInt(buffer, 28L);
        this.sectionTableOffset = source.readInt(buffer, 32L);
        this.entrySize = source.readShort(buffer, 42L);
        this.entryCount = source.readShort(buffer, 44L);
        this.sectionSize = source.readShort(buffer, 46L);
        this.sectionCount = source.readShort(buffer, 48L);
        this.sectionNameIndex = source.readShort(buffer, 50L);
    }

    @Override
    public ArchiveFormat.ArchiveSection getSectionHeader(int sectionHeaderIndex) throws IOException {
        return new SectionHeader(source, this, sectionHeaderIndex);
    }

    @Override
    public ArchiveFormat.ArchiveEntry getEntryHeader(long entryHeaderOffset) throws IOException {
        return new EntryHeader(source, this, entryHeaderOffset);
    }

    @Override
    public ArchiveFormat.ArchiveStream getStreamHeader(long streamHeaderOffset, int type) throws IOException {
        return new OffsetEntry(source, this, streamHeaderOffset, type);
    }
}
