package unnamed;

import com.google.zxing.common.BitArray;

/**
 * One piece of an encoded Aztec message; each piece keeps the one before it.
 */
abstract class Segment {

    private final Segment previous;

    Segment(Segment previous) {
        this.previous = previous;
    }

    final Segment getPrevious() {
        return previous;
    }

    abstract void writeTo(BitArray bitArray, byte[] text);
}
