package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import java.util.Map;

/**
 * Finds PDF417 codes by their start and stop rows, through the served zxing detector.
 */
public final class BarcodeRowDetector {

    private BarcodeRowDetector() {
    }

    public static DetectionResult detect(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean multiple)
            throws NotFoundException {
        PDF417DetectorResult result = Detector.detect(image, hints, multiple);
        return new DetectionResult(result.getBits(), result.getPoints());
    }
}
