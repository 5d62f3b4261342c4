package unnamed;

import com.google.zxing.common.BitArray;

final class BinaryShiftBlock extends Segment {
  private final short start;
  private final short count;

  BinaryShiftBlock(Segment previousBlock, int start, int count) {
    super(previousBlock);
    this.start = (short) start;
    this.count = (short) count;
  }

  @Override
  public String toString() {
    return '<' + Short.toString(start) + "::" + (start + count - 1) + '>';
  }

  @Override
  public void writeTo(BitArray bitArray, byte[] text) {
    for (int i = 0; i < count; i++) {
      if (i == 0 || (i == 31 && count <= 62)) {
        // We need a header before the first character, and before
        // character 31 when the total byte code is <= 62
        bitArray.appendBits(31, 5);  // Begin new segment
        if (count > 62) {
          bitArray.appendBits(count - 31, 16);
        } else if (i == 0) {
          // 31 is implied as the first 5 bits, so just write the
          // (count) and move on
          bitArray.appendBits(Math.min(count, 31), 5);
        } else { // i == 31 && count <= 62
          bitArray.appendBits(count - 31, 5);
        }
      }
      bitArray.appendBits(text[start + i], 8);
    }
  }
}
