package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.common.DecoderResult;

/**
 * Decodes a detected Aztec symbol with the served zxing decoder
 * (DecodedBarcode's flipped/width/height are zxing's compact/nbDatablocks/nbLayers).
 */
public final class Decoder_2 {

    public DecoderResult decode(DecodedBarcode detection) throws FormatException {
        return new Decoder().decode(new AztecDetectorResult(detection.getBits(), detection.getPoints(),
                detection.isFlipped(), detection.getWidth(), detection.getHeight()));
    }
}
