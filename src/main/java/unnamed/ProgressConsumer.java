/*
 * Stateless singleton consumer. Each event is cast to PluginEvent and passed to
 * ProgressHelper.notifyScanTimeout, so any other event type throws ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

public final class ProgressConsumer implements ObjectConsumer {

    public static final ProgressConsumer INSTANCE = new ProgressConsumer();

    private ProgressConsumer() {}

    @Override
    public final void accept(Object event) {
        ProgressHelper.notifyScanTimeout((PluginEvent) event);
    }

    @Override
    public Consumer andThen(Consumer after) {
        // Chaining goes through ConsumerHelper rather than the default Consumer.andThen.
        return ConsumerHelper.chain(this, after);
    }
}
