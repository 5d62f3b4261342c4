/*
 * Calls zxing's package-private static MaxiCode DecodedBitStreamParser.decode(bytes, mode) by
 * reflection and returns its DecoderResult.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Turns MaxiCode data codewords of a mode into text through the served zxing parser (package-private there).
 */
final class DecodedDataParser {

    private DecodedDataParser() {
    }

    static DecoderResult parse(byte[] bytes, int mode) throws FormatException {
        try {
            Method decode = Class.forName("com.google.zxing.maxicode.decoder.DecodedBitStreamParser")
                    .getDeclaredMethod("decode", byte[].class, int.class);
            decode.setAccessible(true);
            return (DecoderResult) decode.invoke(null, bytes, mode);
        } catch (InvocationTargetException e) {
            // A FormatException from the decoder is rethrown as is, so callers see a bad symbol as
            // a checked error; other causes become IllegalStateException.
            if (e.getCause() instanceof FormatException) {
                throw (FormatException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Failures to find or access the reflective method.
            throw new IllegalStateException(e);
        }
    }
}
