/*
 * Builds a Consumer that runs an ObjectConsumer, then another Consumer, on the same input.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

public final class ConsumerHelper {
  public static Consumer chain(ObjectConsumer self, Consumer after) {
    Objects.requireNonNull(after);
    return _object -> {
      self.accept(_object);
      after.accept(_object);
    };
  }
}
