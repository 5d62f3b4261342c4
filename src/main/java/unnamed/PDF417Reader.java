/*
 * Decodes one or all PDF417 symbols in a binary image through zxing's Reader and
 * MultipleResultReader contracts. decodeAll asks BarcodeRowDetector for the bit matrix and one
 * eight-point array per symbol. From those points it estimates the smallest and largest codeword
 * widths and runs PDF417ScanningDecoder on each symbol. It wraps the text, raw bytes, points, EC
 * level and any PDF417 metadata into Results. decode keeps only the first result, while
 * decodeMultiple reports format and checksum failures as not found.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode PDF417 codes in an image.
 */
public final class PDF417Reader implements com.google.zxing.Reader, MultipleResultReader {

    private static final com.google.zxing.Result[] EMPTY_RESULTS = new com.google.zxing.Result[0];

    /**
     * Takes, for each of two rows, the smaller of a direct x distance and a second distance scaled
     * by 17/18, then the smaller row value. For example, distances 170 and 180 give min(170,
     * 180×17/18 = 170) = 170. Missing points count as Integer.MAX_VALUE, so they never win, and if
     * every point is missing the result stays Integer.MAX_VALUE.
     */
    private static int minDimension(com.google.zxing.ResultPoint[] topAndContent) {
        int min = Integer.MAX_VALUE;
        int top = Math.min(distanceOrMax(topAndContent[0], topAndContent[4]), (distanceOrMax(topAndContent[6], topAndContent[2]) * 17) / 18);
        if (top < min) {
            min = top;
        }
        int content = Math.min(distanceOrMax(topAndContent[1], topAndContent[5]), (distanceOrMax(topAndContent[7], topAndContent[3]) * 17) / 18);
        if (content < min) {
            min = content;
        }
        return min;
    }

    /**
     * Horizontal distance only, truncated to int. A missing point gives 0, so it cannot raise the
     * maximum.
     */
    private static int distance(com.google.zxing.ResultPoint a, com.google.zxing.ResultPoint b) {
        if (a != null && b != null) {
            return (int) Math.abs(a.getX() - b.getX());
        } else {
            return 0;
        }
    }

    /**
     * The same measure as distance, except that a missing point gives Integer.MAX_VALUE, so it
     * cannot lower the minimum.
     */
    private static int distanceOrMax(com.google.zxing.ResultPoint a, com.google.zxing.ResultPoint b) {
        if (a == null || b == null) {
            return Integer.MAX_VALUE;
        } else {
            return (int) Math.abs(a.getX() - b.getX());
        }
    }

    /**
     * Mirrors minDimension but takes the larger value at each step. For example, distances 90 and
     * 108 give max(90, 108×17/18 = 102) = 102. Distances are never negative, so the result is at
     * least 0 even when all points are missing.
     */
    private static int maxDimension(com.google.zxing.ResultPoint[] topAndContent) {
        int max = -1;
        int top = Math.max(distance(topAndContent[0], topAndContent[4]), (distance(topAndContent[6], topAndContent[2]) * 17) / 18);
        if (top > max) {
            max = top;
        }
        int content = Math.max(distance(topAndContent[1], topAndContent[5]), (distance(topAndContent[7], topAndContent[3]) * 17) / 18);
        if (content > max) {
            max = content;
        }
        return max;
    }

    /**
     * The multiple flag tells the detector whether to look past the first symbol. A format or
     * checksum error on any symbol aborts the whole call and discards the results already decoded.
     */
    private static com.google.zxing.Result[] decodeAll(com.google.zxing.BinaryBitmap image, Map<DecodeHintType, ?> hints,
                                                       boolean multiple)
            throws NotFoundException, FormatException, ChecksumException {
        List<com.google.zxing.Result> results = new ArrayList<>();
        DetectionResult detectorResult = BarcodeRowDetector.detect(image, hints, multiple);
        for (com.google.zxing.ResultPoint[] points : detectorResult.getPoints()) {
            com.google.zxing.common.DecoderResult decoderResult = com.google.zxing.pdf417.decoder.PDF417ScanningDecoder.decode(
                    detectorResult.getBits(), points[4], points[5], points[6], points[7], minDimension(points), maxDimension(points));
            com.google.zxing.Result result = new com.google.zxing.Result(
                    decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
            // The cast expects getOther to hold PDF417 metadata or null. Metadata is attached only
            // when present.
            com.google.zxing.pdf417.PDF417ResultMetadata pdf417ResultMetadata = (com.google.zxing.pdf417.PDF417ResultMetadata) decoderResult.getOther();
            if (pdf417ResultMetadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }
            results.add(result);
        }
        // With no detections, this returns the shared zero-length array.
        return results.toArray(EMPTY_RESULTS);
    }

    /**
     * Locates and decodes a PDF417 code in an image.
     *
     * @return the decoded result
     * @throws NotFoundException if a PDF417 code cannot be found,
     * @throws FormatException   if a PDF417 cannot be decoded
     */
    @Override
    public com.google.zxing.Result decode(com.google.zxing.BinaryBitmap image)
            throws NotFoundException, FormatException, ChecksumException {
        // Null hints leave the detector with its defaults.
        return decode(image, null);
    }

    @Override
    public com.google.zxing.Result[] decodeMultiple(com.google.zxing.BinaryBitmap image) throws NotFoundException {
        return decodeMultiple(image, null);
    }

    @Override
    public com.google.zxing.Result[] decodeMultiple(
            com.google.zxing.BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        try {
            return decodeAll(image, hints, true);
        } catch (FormatException | ChecksumException ignored) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    @Override
    public com.google.zxing.Result decode(com.google.zxing.BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException, ChecksumException {
        com.google.zxing.Result[] result = decodeAll(image, hints, false);
        // Empty detection is an error here, whereas decodeMultiple returns the empty array
        // unchanged.
        if (result.length == 0 || result[0] == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        return result[0];
    }

    @Override
    public void reset() {

    }

}
