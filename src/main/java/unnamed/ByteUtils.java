/*
 * Turns bytes, shorts, ints and longs into little-endian byte arrays, and parses hex text into
 * bytes. Every method is static and stands alone.
 */
package unnamed;

public final class ByteUtils {
    public static byte[] toBytes(byte b) {
        return new byte[]{b};
    }

    public static byte[] toBytes(Short s) {
        byte[] bb = new byte[2];
        // Little-endian: 0x1234 becomes {0x34, 0x12}.
        bb[1] = (byte) (s >> 8 & 0xff);
        bb[0] = (byte) (s >> 0 & 0xff);
        return bb;
    }

    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.trim().equals("")) {
            return new byte[0];
        }

        // Each byte comes from two hex characters, so "0aFF" gives {0x0A, (byte) 0xFF}. An odd
        // trailing character is ignored, and a pair that is not hex throws NumberFormatException.
        byte[] bytesOrigin = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length() / 2; i++) {
            String subStr = hex.substring(i * 2, i * 2 + 2);
            bytesOrigin[i] = (byte) Integer.parseInt(subStr, 16);
        }

        return bytesOrigin;
    }

    public static byte[] toBytes(int date) {
        byte[] temp = new byte[4];
        // The least significant byte comes first, as in toBytes(Short).
        temp[3] = (byte) (date >> 24);
        temp[2] = (byte) (date >> 16);
        temp[1] = (byte) (date >> 8);
        temp[0] = (byte) (date & 0xff);
        return temp;
    }

    public static byte[] toBytes(long field) {
        int pos = 8;
        byte[] buf = new byte[pos];
        // All eight bytes are filled lowest first, so 0x0102 gives {0x02, 0x01, 0, 0, 0, 0, 0, 0}.
        for (int i = 0; i < pos; ++i) {
            buf[i] = Long.valueOf(0xFF & field).byteValue(); //取出field的最低8位
            field >>= 8;//field右移8位
        }
        return buf;
    }

}
