package unnamed;

/**
 * Contract for starting a request with a millisecond timeout and for cancelling it.
 */
public interface RequestHandle2 {
  void request(long timeoutMs);

  void cancel();
}
