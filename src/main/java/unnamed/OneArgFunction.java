/*
 * A function of one argument: invoke maps a P to an R.
 */
package unnamed;

/**
 * 单参数回调
 */
public interface OneArgFunction<P, R> {
    R invoke(P value);
}
