/*
 * Singleton ChainableFunction that returns its argument unchanged after calling
 * FunctionUtils.identityApply on it. Composition is delegated to FunctionUtils.
 */
package unnamed;

public final class IdentityFunction implements ChainableFunction{
    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    private IdentityFunction(){

    }

    @Override
    public final Object apply(Object t) {
        FunctionUtils.identityApply(t);
        return t;
    }

    @Override
    public ChainableFunction andThen(ChainableFunction after) {
        return FunctionUtils.compose(this,after);
    }

    @Override
    public ChainableFunction compose(ChainableFunction before) {
        return FunctionUtils.andThen(this,before);
    }
}
