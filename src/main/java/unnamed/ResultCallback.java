package unnamed;

/**
 * A callback that combines {@link ValueSink} and {@link Subscriber} together.
 *
 * @see ValueSink
 * @see Subscriber
 */
public interface ResultCallback<T, R> extends ValueSink<R>, Subscriber<T> {}
