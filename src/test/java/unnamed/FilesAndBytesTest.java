/*
 * Covers low-level byte and file helpers. ELF headers are parsed over a ByteSource, once in 64-bit
 * form from the running JVM's launcher and once from a handcrafted 32-bit image. Other tests cover
 * little-endian byte conversion and hex parsing, a ConcatInputStream that reads queued streams in
 * turn, and the key-value file and size utilities of FileHelper. Each ByteSource is opened in
 * try-with-resources and passed to a parser, and entries are fetched while it is still open.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RunWith(RobolectricTestRunner.class)
public class FilesAndBytesTest {

    /**
     * TemporaryFolder gives each test fresh files and folders and deletes them afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTheElfHeaderOfThisMachinesJava() throws IOException {
        // The test relies on the JVM's own launcher being a 64-bit ELF executable.
        File java = new File(System.getProperty("java.home"), "bin/java");
        try (ByteSource source = new ByteSource(java)) {
            ElfFile elf = new ElfFile(false, source);
            assertTrue(elf.type == 2 || elf.type == 3); // ET_EXEC or ET_DYN
            // 64, 56 and 64 are the ELF64 header size, program header entry size and section
            // header entry size, so these values hold for any 64-bit ELF file.
            assertEquals(64, elf.programHeaderOffset);
            assertEquals(56, elf.programEntrySize);
            assertEquals(64, elf.sectionEntrySize);
            assertTrue(elf.programEntryCount > 0 && elf.sectionNameIndex < elf.sectionEntryCount);
            // The section header table sits at the end of the linked file, so its offset plus
            // count times entry size equals the file length.
            assertEquals(java.length(), elf.sectionHeaderOffset + (long) elf.sectionEntryCount * elf.sectionEntrySize);
            ArchiveFormat.ArchiveEntry first = elf.getEntryHeader(0);
            assertEquals(6, first.type); // PT_PHDR describes the program header table itself
            assertEquals(64, first.offset);
            // The PT_PHDR entry's memory size spans the whole program header table, which is the
            // count times 56 bytes.
            assertEquals((long) elf.programEntryCount * elf.programEntrySize, first.memorySize);
        }
    }

    @Test
    public void readsA32BitHeaderAndDynamicEntriesInEitherByteOrder() throws IOException {
        for (ByteOrder order : new ByteOrder[]{ByteOrder.LITTLE_ENDIAN, ByteOrder.BIG_ENDIAN}) {
            // The 80 bytes hold a 52-byte ELF32 header followed by two 8-byte dynamic entries
            // starting at offset 52.
            ByteBuffer image = ByteBuffer.allocate(80).order(order);
            // The offsets follow the ELF32 header layout: e_type at 16, e_phoff at 28, e_shoff at
            // 32, e_phentsize at 42, e_phnum at 44, e_shentsize at 46, e_shnum at 48 and
            // e_shstrndx at 50.
            image.putShort(16, (short) 3).putInt(28, 52).putInt(32, 0x1234).putShort(42, (short) 32)
                    .putShort(44, (short) 1).putShort(46, (short) 40).putShort(48, (short) 5).putShort(50, (short) 4);
            image.putInt(60, 1).putInt(64, 0xCAFE); // second dynamic entry at 52: d_tag 1 (DT_NEEDED), d_val
            File file = folder.newFile();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(image.array());
            }
            try (ByteSource source = new ByteSource(file)) {
                // true selects big-endian, so each pass reads the image in the byte order it was
                // written in.
                ArchiveReader header = new ArchiveReader(order == ByteOrder.BIG_ENDIAN, source);
                assertEquals(3, header.type);
                assertEquals(52, header.entryTableOffset);
                assertEquals(0x1234, header.sectionTableOffset);
                assertEquals(5, header.sectionCount);
                assertEquals(4, header.sectionNameIndex);
                // Index 1 in a table at offset 52 lands at 52 + 1 x 8 = 60, where the tag and the
                // value were written; the entry at 52 stays zero.
                ArchiveFormat.ArchiveStream entry = header.getStreamHeader(52, 1);
                assertEquals(1, entry.key);
                assertEquals(0xCAFE, entry.value);
                // The section table offset 0x1234 (4660) lies far past the 80-byte file, so
                // reading section 0 must throw EOFException rather than return zeros.
                try {
                    header.getSectionHeader(0); // the section table lies past the end of the file
                    fail();
                } catch (EOFException expected) {
                }
            }
        }
    }

    @Test
    public void convertsBytesHexAndConcatenatesStreams() throws Throwable {
        // Every multi-byte conversion writes the least significant byte first.
        assertArrayEquals(new byte[]{0x34, 0x12}, ByteUtils.toBytes(Short.valueOf((short) 0x1234)));
        assertArrayEquals(new byte[]{0x78, 0x56, 0x34, 0x12}, ByteUtils.toBytes(0x12345678));
        assertArrayEquals(new byte[]{8, 7, 6, 5, 4, 3, 2, 1}, ByteUtils.toBytes(0x0102030405060708L));
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff}, ByteUtils.hexToBytes("0aff"));
        // A single space gives an empty array, not an error.
        assertEquals(0, ByteUtils.hexToBytes(" ").length);
        assertEquals("ABC", HexUtils.hexToString("414243"));
        assertEquals("ABC", HexUtils.hexToString("414243".toLowerCase()));
        // Empty input gives null here, whereas hexToBytes gives an empty array for blank input.
        assertNull(HexUtils.hexToString(""));

        ConcatInputStream in = new ConcatInputStream();
        // A ConcatInputStream with no streams reads -1 straight away.
        assertEquals(-1, in.read());
        in.addStream(new ByteArrayInputStream(new byte[]{1, 2}));
        in.addStream(new ByteArrayInputStream(new byte[0]));
        in.addStream(new ByteArrayInputStream(new byte[]{3}));
        byte[] buffer = new byte[4];
        // The bulk read stops at the end of the first stream and returns 2 of the 4 bytes asked
        // for; the empty second stream is then passed over on the way to byte 3.
        assertEquals(2, in.read(buffer, 0, 4));
        assertEquals(3, in.read());
        assertEquals(-1, in.read());
        assertEquals(-1, in.read());
        assertEquals(0, in.available());
        // Once the end is reached, skip throws IOException instead of returning 0.
        try {
            in.skip(1);
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void fileHelperKeepsKeyValuesAndFormatsSizes() throws IOException {
        // The files live under AppPaths.ROOT_DIR, and saving an existing key replaces its value
        // rather than adding a second entry.
        FileHelper.saveKeyValue("a", "kv/keys.txt", "1");
        FileHelper.saveKeyValue("b", "kv/keys.txt", "2");
        FileHelper.saveKeyValue("a", "kv/keys.txt", "3");
        assertEquals("3", FileHelper.readKeyValue("kv/keys.txt", "a"));
        assertEquals("2", FileHelper.readKeyValue("kv/keys.txt", "b"));
        // ab starts with a, so the checks below make sure that updating a leaves ab alone and that
        // neither key matches the other.
        FileHelper.saveKeyValue("ab", "kv/keys.txt", "4");
        FileHelper.saveKeyValue("a", "kv/keys.txt", "5");
        assertEquals("4", FileHelper.readKeyValue("kv/keys.txt", "ab"));
        assertEquals("5", FileHelper.readKeyValue("kv/keys.txt", "a"));
        // A file that does not exist gives an empty string, not null.
        assertEquals("", FileHelper.readKeyValue("kv/none.txt", "a"));
        assertTrue(new File(AppPaths.ROOT_DIR, "kv/keys.txt").exists());

        // The second argument sets the number of decimal places; below 1024 bytes the number stays
        // whole.
        assertArrayEquals(new String[]{"512", "B"}, FileHelper.formatFileSize(512, 1));
        // 1536 / 1024 = 1.5, so the unit moves up to KB.
        assertArrayEquals(new String[]{"1.5", "KB"}, FileHelper.formatFileSize(1536, 1));
        assertEquals("1GB", FileHelper.formatSizeText(FileHelper.BYTES_PER_GB));
        File dir = folder.newFolder();
        try (OutputStream out = new FileOutputStream(new File(dir, "x.log"))) {
            out.write(new byte[10]);
        }
        new File(dir, "y.txt").createNewFile();
        // A null filter counts every file, so 10 bytes plus an empty file gives 10.
        assertEquals(10, FileHelper.calculateSize(dir, null));
        assertEquals(1, FileHelper.listFilesBySuffix(dir, ".log").size());
        assertTrue(FileHelper.deleteFile(new File(dir, "x.log").getPath()));
    }
}
