/*
 * Extends ZXing's DetectorResult, which keeps the detected BitMatrix and ResultPoints, with three
 * immutable values set by the caller: a flipped flag, a width and a height. None of them is
 * computed here.
 */
package unnamed;

public final class DecodedBarcode extends com.google.zxing.common.DetectorResult {

    private final boolean flipped;
    private final int width;
    private final int height;

    public DecodedBarcode(com.google.zxing.common.BitMatrix text, com.google.zxing.ResultPoint[] points, boolean flipped, int width, int height) {
        super(text, points);
        this.flipped = flipped;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isFlipped() {
        return flipped;
    }
}
