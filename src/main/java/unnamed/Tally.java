package unnamed;

/**
 * A pair of values with an owner and a counter that can be incremented.
 */
final class Tally extends IntPair {

  private final com.google.zxing.oned.rss.FinderPattern owner;
  private int count;

  Tally(int first, int second, com.google.zxing.oned.rss.FinderPattern owner) {
    super(first, second);
    this.owner = owner;
  }

  int getCount() {
    return count;
  }

  com.google.zxing.oned.rss.FinderPattern getOwner() {
    return owner;
  }

  void increment() {
    count++;
  }
}
