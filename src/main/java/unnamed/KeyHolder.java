package unnamed;

/**
 * 秘钥存放类
 */
public class KeyHolder {

    // 32 字节秘钥（占位）
    public static byte[] keyBytes = new byte[32];

}
