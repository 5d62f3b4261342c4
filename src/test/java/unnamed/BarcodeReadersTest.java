/*
 * Round-trips text through barcode writers and readers. A ZXing writer or the local Pdf417Writer
 * produces a BitMatrix, and image() paints it as an RGB pixel array. The AztecReader or
 * PDF417Reader under test then decodes it back through ZXing's HybridBinarizer. A blank matrix
 * checks that the Aztec reader throws NotFoundException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Writer;

import org.junit.Test;

public class BarcodeReadersTest {

    private static final String TEXT = "WIFI:T:WPA;S:home;P:secret;;";

    /** Draws a matrix as a grey image, each module 3 pixels wide, inside a white border. */
    private static BinaryBitmap image(BitMatrix matrix) {
        // mx and my map a pixel back to its module by integer division; with scale 3 and border
        // 20, x = 26 gives module 2.
        int scale = 3, border = 20;
        int w = matrix.getWidth() * scale + 2 * border, h = matrix.getHeight() * scale + 2 * border;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int mx = (x - border) / scale, my = (y - border) / scale;
                // The x >= border check is needed because Java division truncates toward zero: x =
                // 18 gives (18 - 20) / 3 = 0, which would wrongly paint module 0 in the border.
                boolean black = x >= border && y >= border && mx < matrix.getWidth() && my < matrix.getHeight()
                        && matrix.get(mx, my);
                pixels[y * w + x] = black ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
    }

    @Test
    public void aztecFromZxingWriterDecodesThroughAztecReader() throws Exception {
        BitMatrix code = new AztecWriter().encode(TEXT, BarcodeFormat.AZTEC, 0, 0);
        com.google.zxing.Result result = new AztecReader().decode(image(code));
        assertEquals(TEXT, result.getText());
        assertEquals(BarcodeFormat.AZTEC, result.getBarcodeFormat());
    }

    @Test(expected = NotFoundException.class)
    public void blankImageIsNotFoundAfterBothAztecDetections() throws Exception {
        new AztecReader().decode(image(new BitMatrix(40, 40)));
    }

    @Test
    public void pdf417FromBothWritersDecodesThroughPdf417Reader() throws Exception {
        // Both writers must produce matrices that the same reader decodes back to TEXT.
        BitMatrix fromZxing = new PDF417Writer().encode(TEXT, BarcodeFormat.PDF_417, 300, 100);
        assertEquals(TEXT, new PDF417Reader().decode(image(fromZxing)).getText());

        BitMatrix fromOwn = new Pdf417Writer().encode(TEXT, BarcodeFormat.PDF_417, 300, 100);
        com.google.zxing.Result result = new PDF417Reader().decode(image(fromOwn));
        assertEquals(TEXT, result.getText());
        assertEquals(BarcodeFormat.PDF_417, result.getBarcodeFormat());
    }
}
