/*
 * Corrects and extracts codeword bytes from a parsed symbol bit matrix using Reed-Solomon over
 * GenericGF.MAXICODE_FIELD_64, then passes them to DecodedDataParser. The first 20 codewords (10
 * data, 10 error-correction) are always corrected together. Their first byte selects a mode. That
 * mode fixes the size of the secondary block from codeword 20 on, which is corrected in two
 * interleaved halves.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

public final class DataMatrixDecoder {
  
  private final ReedSolomonDecoder rsDecoder;
  
  private static final int MODE_ALL = 0;
  private static final int MODE_EVEN = 1;
  private static final int MODE_ODD = 2;
  public DataMatrixDecoder() {
    this.rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
  }
  
  /**
   * Runs Reed-Solomon correction on the codewords beginning at {@code start}; mode 0 covers
   * all of them, modes 1 and 2 only the even and the odd positions.
   */
  private void correctInterleaved(byte[] codewords, int start, int dataCodewords,
      int ecCodewords, int mode) throws ChecksumException {
    int codewordCount = dataCodewords + ecCodewords;
    // In even or odd mode only every second codeword is used, so the working array and the
    // error-correction count are both halved. For 84 data and 40 EC codewords that gives 62
    // symbols with 20 EC symbols per half.
    int divFactor = mode == 0 ? 1 : 2;

    int[] codewordsInts = new int[codewordCount / divFactor];

    for (int i = 0; i < codewordCount; i++) {
      // With mode 1 this keeps indices where i % 2 == 0 (even), and with mode 2 it keeps i % 2 ==
      // 1 (odd); i / 2 packs them densely.
      if (mode == 0 || i % 2 == (mode - 1)) {
        codewordsInts[i / divFactor] = codewords[i + start] & 0xFF;
      }
    }
    try {
      rsDecoder.decode(codewordsInts, ecCodewords / divFactor);
    } catch (ReedSolomonException ignored) {
      // Any uncorrectable block becomes a ChecksumException, which ends the whole decode.
      throw ChecksumException.getChecksumInstance();
    }

    // Only data positions are written back, so the error-correction bytes in the array stay
    // uncorrected and are never copied out.
    for (int i = 0; i < dataCodewords; i++) {
      if (mode == 0 || i % 2 == (mode - 1)) {
        codewords[i + start] = (byte) codewordsInts[i / divFactor];
      }
    }
  }
  
  public com.google.zxing.common.DecoderResult decodeWithHints(com.google.zxing.common.BitMatrix bits, Map<DecodeHintType,?> hints)
      throws FormatException, ChecksumException {

    BitMatrixParser parser = new BitMatrixParser(bits);
    byte[] codewords = parser.readCodewords();


    byte[] resultBytes;

    correctInterleaved(codewords, 0, 10, 10, MODE_ALL);


    // The low four bits of the corrected first codeword are the mode. Any value other than 2 to 5
    // is rejected as a format error.
    int mode = codewords[0] & 0x0F;

    switch (mode) {
      case 2:
      case 3:
      case 4:
        correctInterleaved(codewords, 20, 84, 40, MODE_EVEN);
        correctInterleaved(codewords, 20, 84, 40, MODE_ODD);
        // The result is 10 primary data bytes plus 84 secondary data bytes, which is 94; for mode
        // 5 it is 10 + 68 = 78.
        resultBytes = new byte[94];
        break;
      case 5:
        correctInterleaved(codewords, 20, 68, 56, MODE_EVEN);
        correctInterleaved(codewords, 20, 68, 56, MODE_ODD);
        resultBytes = new byte[78];
        break;
      default:
        throw FormatException.getFormatInstance();
    }
    
    System.arraycopy(codewords, 0, resultBytes, 0, 10);
    // Skips the 10 primary error-correction codewords at indices 10 to 19 and appends the
    // secondary data that starts at index 20.
    System.arraycopy(codewords, 20, resultBytes, 10, resultBytes.length - 10);
    
    return DecodedDataParser.parse(resultBytes, mode);
  }

  public com.google.zxing.common.DecoderResult decode(com.google.zxing.common.BitMatrix image) throws ChecksumException, FormatException {
    // Passes no hints; decodeWithHints does not read its hints argument.
    return decodeWithHints(image, null);
  }
}
