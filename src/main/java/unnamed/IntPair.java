/*
 * Immutable pair of ints with value equality.
 */
package unnamed;

/**
 * 一个简单的两个整型的一对值
 *
 */

public class IntPair {
    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntPair)) {
            return false;
        }
        IntPair other = (IntPair) o;
        return first == other.first && second == other.second;
    }

    @Override
    public final int hashCode() {
        // XOR hash: equal pairs hash alike, but (1,2) and (2,1) both give 3, and any (n,n) gives
        // 0.
        return first ^ second;
    }

    @Override
    public final String toString() {
        // Prints as first(second), e.g. 3(5).
        return first + "(" + second + ")";
    }

    public final int getFirst() {
        return first;
    }

    public final int getSecond() {
        return second;
    }
}
