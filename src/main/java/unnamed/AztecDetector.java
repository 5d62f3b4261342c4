package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.BitMatrix;

/**
 * Finds an Aztec symbol through the served zxing detector and hands it on as a DecodedBarcode.
 */
public final class AztecDetector {

    private final Detector detector;

    public AztecDetector(BitMatrix image) {
        this.detector = new Detector(image);
    }

    public DecodedBarcode detect(boolean isMirror) throws NotFoundException {
        AztecDetectorResult result = detector.detect(isMirror);
        return new DecodedBarcode(result.getBits(), result.getPoints(), result.isCompact(),
                result.getNbDatablocks(), result.getNbLayers());
    }
}
