package unnamed;

/**
 * A function of one argument that chains with others: {@code f.andThen(g)} applies f, then g;
 * {@code f.compose(g)} applies g, then f. FunctionUtils builds the chains (its {@code compose} makes the
 * andThen chain, ComposedFunction, and its {@code andThen} the compose chain, ChainedFunction).
 */
public interface ChainableFunction<T, R> {

    R apply(T t);

    default ChainableFunction andThen(ChainableFunction after) {
        return FunctionUtils.compose(this, after);
    }

    default ChainableFunction compose(ChainableFunction before) {
        return FunctionUtils.andThen(this, before);
    }
}
