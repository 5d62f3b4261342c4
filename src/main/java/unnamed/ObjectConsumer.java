package unnamed;

import java.util.function.Consumer;

/**
 * A consumer of any object; ConsumerHelper.chain runs one after another.
 */
public interface ObjectConsumer extends Consumer {

    @Override
    default Consumer andThen(Consumer after) {
        return ConsumerHelper.chain(this, after);
    }
}
