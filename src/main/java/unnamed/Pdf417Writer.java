/*
 * Implements the ZXing Writer for PDF417 only. encode reads optional hints into a PDF417 encoder
 * and picks the error correction level and margin. bitMatrixFromEncoder generates the logical
 * barcode, rotates it when its orientation differs from the requested area, and chooses the
 * largest integer scale that fits. toBitMatrix then copies the modules into a BitMatrix surrounded
 * by the margin. The margin is added after fitting, so the output is 2 * margin larger than the
 * fitted barcode in each direction.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

public final class Pdf417Writer implements Writer {
    private static final int DEFAULT_ERROR_CORRECTION = 2;
    private static final int DEFAULT_MARGIN = 30;

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format,
                                   int width, int height)
            throws WriterException {
        // Passing null hints means every default applies: error correction 2 and margin 30.
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format,
                                   int width, int height, Map<EncodeHintType,?> hints)
            throws WriterException {

        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        PDF417 encoder = new PDF417();
        int errorCorrection = DEFAULT_ERROR_CORRECTION;
        int margin = DEFAULT_MARGIN;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                // Hint values are read through toString, so both typed values and strings work,
                // e.g. Boolean.TRUE or "true"; compaction must match an enum name exactly or
                // valueOf throws IllegalArgumentException.
                encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                // This hint must be a Dimensions instance, or the cast throws ClassCastException.
                Dimensions dimensions = (Dimensions)hints.get(EncodeHintType.PDF417_DIMENSIONS);
                encoder.setDimensions(dimensions.getMaxCols(),
                        dimensions.getMinCols(),
                        dimensions.getMaxRows(),
                        dimensions.getMinRows());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // Non-numeric text here throws NumberFormatException, which escapes encode.
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrection = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                Charset encoding = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
                encoder.setEncoding(encoding);
            }
        }
        return bitMatrixFromEncoder(encoder, contents, errorCorrection, width, height, margin);
    }

    private static BitMatrix bitMatrixFromEncoder(PDF417 encoder,
                                                              String contents,
                                                              int errorCorrection,
                                                              int width,
                                                              int height,
                                                              int margin)
            throws WriterException {
        encoder.generateBarcodeLogic(contents, errorCorrection);

        // The base rendering makes each module one unit wide and four tall, which fixes the bar
        // height ratio.
        byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);

        boolean rotated = false;
        // The rotation runs when exactly one side is portrait, e.g. a 400x100 area (not portrait)
        // with a 20-column by 80-row matrix (portrait) gives false ^ true, so it rotates.
        if ((height > width) ^ (originalScale[0].length < originalScale.length)) {
            originalScale = rotateArray(originalScale);
            rotated = true;
        }

        int scaleX = width / originalScale[0].length;
        int scaleY = height / originalScale.length;

        // Integer division keeps modules whole, e.g. a 100x40 matrix in a 450x300 area gives
        // scaleX 4 and scaleY 7, so the scale is 4.
        int scale = Math.min(scaleX, scaleY);

        if (scale > 1) {
            // Scaling is redone from the logical matrix rather than by enlarging the bitmap, and
            // the result is rotated again so it matches the orientation chosen above.
            byte[][] scaledMatrix =
                    encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
            if (rotated) {
                scaledMatrix = rotateArray(scaledMatrix);
            }
            return toBitMatrix(scaledMatrix, margin);

        }
        // A scale of 0 or 1 keeps the unscaled matrix, so a request smaller than the barcode
        // yields a larger output than requested.
        return toBitMatrix(originalScale, margin);
    }

    private static BitMatrix toBitMatrix(byte[][] input, int margin) {
        BitMatrix output = new BitMatrix(input[0].length + 2 * margin,
                input.length + 2 * margin);
        output.clear();
        // Rows are written from the bottom up, flipping the image vertically, e.g. margin 30 with
        // 10 input rows gives height 70, with row 0 at y 39 and row 9 at y 30.
        for(int y = output.getHeight() - margin - 1, inputY = 0; inputY < input.length; y--, inputY++) {
            byte[] inputRow = input[inputY];
            for (int x = 0; x < input[0].length; x++) {

                // Only cells equal to 1 set a bit; every other value stays clear after
                // output.clear().
                if (inputRow[x] == 1) {
                    output.set(x + margin, y);
                }
            }
        }

        return output;
    }

    private static byte[][] rotateArray(byte[][] bitarray) {
        // Rotates a non-empty matrix 90 degrees clockwise, e.g. a 2x3 input becomes 3x2 and cell
        // [0][0] moves to [0][1].
        byte[][] temp = new byte[bitarray[0].length][bitarray.length];
        for (int ii = 0; ii < bitarray.length; ii++) {
            int inverseii = bitarray.length - ii - 1;
            for (int jj = 0; jj < bitarray[0].length; jj++) {
                temp[jj][inverseii] = bitarray[ii][jj];
            }
        }

        return temp;
    }
}
