/*
 * Turns a string of hex digit pairs into bytes and returns the text those bytes form in the
 * platform default charset.
 */
package unnamed;

public class HexUtils {

    private static final String TAG = "ALIVE2." + HexUtils.class.getSimpleName();

    /**
     * 将16进制的字符串转成普通字符串
     */
    public  static  String hexToString(String hexString){
        String tempString = null;
        byte[] baKeyword;
        // An empty input returns null rather than an empty string.
        if (hexString.equals("")) {
            baKeyword = null;
        } else {
            hexString = hexString.toUpperCase();
            // Only length / 2 pairs are read, so an odd trailing digit is dropped.
            int iLen = hexString.length() / 2;
            char[] achar = hexString.toCharArray();
            baKeyword = new byte[iLen];
            for (int i = 0; i < iLen; i++) {
                int pos = i * 2;
                // The first char of each pair is the high nibble, so "4A" gives 4 << 4 | 10 =
                // 0x4A; lower-case digits work because of the upper-casing above.
                baKeyword[i] = (byte) ("0123456789ABCDEF".indexOf(achar[pos + 1]) | "0123456789ABCDEF".indexOf(achar[pos]) << 4);
            }
        }

        if (baKeyword != null) {
            tempString = new String(baKeyword);
        }
        return tempString;
    }


}
