package unnamed;

import java.io.IOException;

/**
 * Model of an ELF file: its header (32-bit ArchiveReader, 64-bit ElfFile), section and program headers
 * and dynamic entries. The 32-bit header names the header-table fields after entries and sections, the 64-bit one
 * after program headers and section headers; each fills its own names.
 */
public interface ArchiveFormat {

    abstract class ArchiveBase {
        public boolean bigEndian;
        public int type;
        // 32-bit header (ArchiveReader)
        public long entryTableOffset;
        public long sectionTableOffset;
        public int entrySize;
        public int entryCount;
        public int sectionSize;
        public int sectionCount;
        // 64-bit header (ElfFile)
        public long programHeaderOffset;
        public long sectionHeaderOffset;
        public int programEntrySize;
        public int programEntryCount;
        public int sectionEntrySize;
        public int sectionEntryCount;
        public int sectionNameIndex;

        public ArchiveSection getSectionHeader(int index) throws IOException {
            return getSection(index);
        }

        public ArchiveEntry getEntryHeader(long index) throws IOException {
            return getSegment(index);
        }

        public ArchiveStream getStreamHeader(long baseOffset, int index) throws IOException {
            return getSymbolTable(baseOffset, index);
        }

        public ArchiveSection getSection(int index) throws IOException {
            return getSectionHeader(index);
        }

        public ArchiveEntry getSegment(long index) throws IOException {
            return getEntryHeader(index);
        }

        public ArchiveStream getSymbolTable(long baseOffset, int index) throws IOException {
            return getStreamHeader(baseOffset, index);
        }
    }

    /** A section header: sh_info. */
    abstract class ArchiveSection {
        public long info;
    }

    /** A program header: p_type, p_offset, p_vaddr, p_memsz. */
    abstract class ArchiveEntry {
        public long type;
        public long offset;
        public long address;
        public long memorySize;
    }

    /** An entry of the dynamic section: d_tag and d_val. */
    abstract class ArchiveStream {
        public long key;
        public long value;
    }
}
