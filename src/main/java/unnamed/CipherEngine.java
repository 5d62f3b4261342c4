/*
 * Holds one AES/CBC/PKCS5Padding Cipher; create returns it uninitialized, so callers must init it
 * with a key and IV before use.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * 加解密引擎
 */
public final class CipherEngine {

    public final Cipher cipher;

    private CipherEngine(Cipher cipher) {
        this.cipher = cipher;
    }

    public static CipherEngine create() throws GeneralSecurityException {
        return new CipherEngine(Cipher.getInstance("AES/CBC/PKCS5Padding"));
    }
}
