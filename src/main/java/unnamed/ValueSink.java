package unnamed;

/**
 * 值的发布端：向订阅者交付值（与 {@link Subscriber} 一起组成 {@link ResultCallback}）
 */
public interface ValueSink<R> {

    void subscribe(Subscriber<? super R> subscriber);
}
