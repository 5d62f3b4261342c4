/*
 * Wraps zxing's package-private MaxiCode BitMatrixParser by reflection: the constructor builds the
 * hidden parser from the bit matrix, and readCodewords looks up and invokes its readCodewords
 * method on each call.
 */
package unnamed;

import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reads the codewords of a MaxiCode symbol through the served zxing parser (package-private there).
 */
final class BitMatrixParser {

    private final Object parser;

    BitMatrixParser(BitMatrix bitMatrix) {
        try {
            Constructor<?> constructor = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser")
                    .getDeclaredConstructor(BitMatrix.class);
            constructor.setAccessible(true);
            parser = constructor.newInstance(bitMatrix);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as a missing class or constructor, becomes an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    byte[] readCodewords() {
        try {
            Method read = parser.getClass().getDeclaredMethod("readCodewords");
            read.setAccessible(true);
            // An exception thrown inside readCodewords arrives as InvocationTargetException and is
            // wrapped the same way.
            return (byte[]) read.invoke(parser);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
