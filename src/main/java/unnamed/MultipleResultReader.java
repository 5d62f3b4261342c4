package unnamed;

/**
 * A reader that finds every code in an image (zxing's MultipleBarcodeReader).
 */
public interface MultipleResultReader extends com.google.zxing.multi.MultipleBarcodeReader {
}
