/*
 * Value holding two IntPair values and a FinderPattern that may be null, with equality and hashing
 * over all three so instances work as map keys or set entries.
 */
package unnamed;

import java.util.Objects;

/**
 * Two {@link IntPair} values with an optional third element.
 */
final class Triple {
    private final IntPair first;
    private final IntPair second;
    private final com.google.zxing.oned.rss.FinderPattern third; // nullable

    Triple(IntPair first, IntPair second, com.google.zxing.oned.rss.FinderPattern third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof Triple)) return false;
        Triple p = (Triple) o;
        return Objects.equals(first, p.first) &&
                Objects.equals(second, p.second) &&
                Objects.equals(third, p.third);
    }

    @Override
    public int hashCode() {
        // XOR of the three hashes, with null counting as 0; swapping first and second gives the
        // same hash, which equals still tells apart.
        return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(third);
    }

    @Override
    public String toString() {
        // Prints the pairs through their own toString but only the value of the third element, or
        // "null" when it is absent.
        return "[ " + first + " , " + second + " : " +
                (third == null ? "null" : third.getValue()) + " ]";
    }

    IntPair getSecond() {
        return second;
    }

    IntPair getFirst() {
        return first;
    }

    boolean isSecondNull() {
        return second == null;
    }

    com.google.zxing.oned.rss.FinderPattern getThird() {
        return third;
    }
}
