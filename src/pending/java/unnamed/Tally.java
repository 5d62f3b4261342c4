package unnamed;

/**
 * A pair of values with an owner and a counter that can be incremented.
 */
final class Tally extends IntPair {

  private final TallyOwner owner;
  private int count;

  Tally(int first, int second, TallyOwner owner) {
    super(first, second);
    this.owner = owner;
  }

  int getCount() {
    return count;
  }

  TallyOwner getOwner() {
    return owner;
  }

  void increment() {
    count++;
  }
}
