/*
 * Stateless singleton ObjectConsumer that casts each input to ConsumedItem and passes it to
 * u11fb$2.access$6200. Any other input type throws ClassCastException, and andThen chains through
 * ConsumerHelper.
 */
package unnamed;

import java.util.function.Consumer;

public final class ResultConsumer implements ObjectConsumer {
  public static final ResultConsumer INSTANCE =
      new ResultConsumer();

  private ResultConsumer() {}

  @Override
  public final void accept(Object _object) {
      u11fb$2.access$6200((ConsumedItem) _object);
  }

  @Override
  public Consumer andThen(Consumer consumer) {
    return ConsumerHelper.chain(this, consumer);
  }
}
