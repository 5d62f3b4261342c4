/*
 * Reads a stream to its end and XORs each byte with a repeating key, returning the result or null
 * if reading throws. The stream is left open for the caller to close.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class XorStreamUtils {


    public static byte[] readXor(InputStream inputStream, byte[] keys) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int pos = 0;
            int readByte;
            while (-1 != (readByte = inputStream.read())) {
                // The position modulo the key length cycles through the key; for example, with a
                // 3-byte key, byte 5 uses key[2].
                readByte = readByte ^ keys[pos % keys.length];
                bos.write(readByte);
                ++pos;
            }
            return bos.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

}
