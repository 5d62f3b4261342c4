/*
 * Function that runs first and then second on one input; apply passes both functions and the input
 * to FunctionUtils.applyAndThen, which does the chaining.
 */
package unnamed;

/**
 * The chain that FunctionUtils.compose(first, next) builds: applies first, then next.
 */
public final class ComposedFunction implements ChainableFunction {

    public final ChainableFunction first;
    public final ChainableFunction second;

    public ComposedFunction(ChainableFunction first, ChainableFunction second) {
        this.first = first;
        this.second = second;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(Object input) {
        return FunctionUtils.applyAndThen(first, second, input);
    }
}
