/*
 * Static helpers that combine ChainableFunction objects: andThen and compose build combined
 * function objects, while applyAndThen and applyCompose run the combination on one value at once.
 */
package unnamed;

/**
 * 函数式接口工具类
 */
public final class FunctionUtils {

    /**
     * 恒等函数，返回自身
     */
    public static <T> ChainableFunction<T, T> identity() {
        return IdentityFunction.INSTANCE;
    }

    public static ChainableFunction andThen(ChainableFunction first, ChainableFunction after){
        java.util.Objects.requireNonNull(after);
        return new ChainedFunction(first, after);
    }

    public static Object applyAndThen(ChainableFunction first, ChainableFunction after, Object value){
        // Applies first, then after; with first adding 1 and after doubling, value 3 gives 8.
        return after.apply(first.apply(value));
    }

    public static ChainableFunction compose(ChainableFunction first, ChainableFunction before){
        java.util.Objects.requireNonNull(before);
        return new ComposedFunction(first, before);
    }

    public static Object applyCompose(ChainableFunction first, ChainableFunction before, Object value){
        // Applies before, then first; the same two functions on 3 give 7.
        return first.apply(before.apply(value));
    }

    /**
     * 原样返回参数
     */
    public static Object identityApply(Object object) {
        return object;
    }

}
