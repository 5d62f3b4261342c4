package unnamed;

/**
 * A value that may be null, mapped without null checks at each step.
 */
public class Maybe<T> {

    public interface Function<T, R> {
        R apply(T value);
    }

    private final T value;

    private Maybe(T value) {
        this.value = value;
    }

    public static <T> Maybe<T> of(T value) {
        return new Maybe<>(value);
    }

    public <R> Maybe<R> map(Function<? super T, ? extends R> function) {
        return new Maybe<>(value == null ? null : function.apply(value));
    }

    public T get() {
        return value;
    }
}
