/*
 * Singleton function that maps a NetworkInfo to its connection state; input of any other type
 * fails the cast. andThen passes this function and the next one to FunctionUtils.compose, and
 * compose passes this function and the previous one to FunctionUtils.andThen.
 */
package unnamed;

import android.net.NetworkInfo;

public final class NetworkStateFunction2 implements ChainableFunction {
    public static final NetworkStateFunction2 INSTANCE = new NetworkStateFunction2();

    private NetworkStateFunction2() {
    }

    @Override
    public final Object apply(Object input) {
        return ((NetworkInfo) input).getState();
    }

    @Override
    public ChainableFunction andThen(ChainableFunction nextFunction) {
        return FunctionUtils.compose(this, nextFunction);
    }

    @Override
    public ChainableFunction compose(ChainableFunction previousFunction) {
        return FunctionUtils.andThen(this, previousFunction);
    }
}
