/*
 * Holds one process-wide cipher engine and a shared SecureRandom, built once through the nested
 * holder class. If creating the engine fails, the exception is kept in initError and engine stays
 * null.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

public final class CryptoProvider {
    public GeneralSecurityException initError = null;
    public CipherEngine engine;
    public SecureRandom random = new SecureRandom();


    /**
     * The JVM creates the instance when this holder class is first initialized, on the first
     * getInstance call, and does so once even under concurrent first calls.
     */
    public static final class InstanceHolder {
        private static final CryptoProvider instance = new CryptoProvider();

        public static CryptoProvider getInstance() {
            return instance;
        }
    }

    /**
     * Callers should check initError before using engine, since the exception is stored here
     * rather than thrown.
     */
    private CryptoProvider() {
        try {
            engine = CipherEngine.create();
        } catch (GeneralSecurityException e) {
            initError = e;
        }
    }


}
