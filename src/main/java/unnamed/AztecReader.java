/*
 * Decodes an Aztec barcode from a BinaryBitmap behind the ZXing Reader interface. decode builds
 * one AztecDetector on the image's black matrix and runs detect(false) and Decoder_2. If that
 * yields no result, it repeats with detect(true) and takes the points from whichever attempt
 * produced the result. Detected points go to an optional result-point callback from the hints. The
 * decoder's text, raw bytes, bit count and optional metadata are packed into a Result. No state is
 * kept between calls, so reset has nothing to clear.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {
    public AztecReader() {
    }

    @Override
    public Result decode(BinaryBitmap image)
            throws NotFoundException, FormatException {
        // Null hints mean no result-point callback is looked up.
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException {

        AztecDetector detector = new AztecDetector(image.getBlackMatrix());

        NotFoundException nfe = null;
        FormatException fe = null;
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        try {
            DecodedBarcode detection = detector.detect(false);
            points = detection.getPoints();
            Decoder_2 decoder = new Decoder_2();
            decoderResult = decoder.decode(detection);
        } catch (NotFoundException e) {
            nfe = e;
        } catch (FormatException e) {
            fe = e;
        }
        // decoderResult is still null when the first pass threw or the decoder returned null; only
        // then is the alternate detection mode tried.
        if (decoderResult == null) {
            try {
                // Retry detection in the alternate mode if the first attempt failed
                DecodedBarcode detection = detector.detect(true);
                points = detection.getPoints();
                Decoder_2 decoder = new Decoder_2();
                decoderResult = decoder.decode(detection);
            } catch (NotFoundException | FormatException e) {
                // If the retry also fails, the first pass's error is reported instead of the
                // retry's. Its NotFoundException comes first, then its FormatException, and the
                // retry's own exception is thrown only when the first pass stored neither.
                if (nfe != null) {
                    throw nfe;
                }
                if (fe != null) {
                    throw fe;
                }
                throw e;
            }
        }
        if (hints != null) {
            // The hint value is cast to ResultPointCallback, and every point of the successful
            // detection is reported in the order detect returned them.
            ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                for (ResultPoint point : points) {
                    rpcb.foundPossibleResultPoint(point);
                }
            }
        }
        Result result = new Result(
                decoderResult.getText(), decoderResult.getRawBytes(), decoderResult.getNumBits(), points, BarcodeFormat.AZTEC, System.currentTimeMillis());
        // Metadata is attached only for values the decoder supplied; a null segment list or a null
        // level leaves that key out.
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
        // do nothing
    }
}
