/*
 * Singleton that adapts NetworkStateConverter.isConnected to the ChainableFunction interface. Its
 * input must be a NetworkInfo.State, and chaining is delegated to FunctionUtils.
 */
package unnamed;

import android.net.NetworkInfo;

public final class NetworkStateFunction implements ChainableFunction {
  
  public static final NetworkStateFunction INSTANCE = new NetworkStateFunction();

  private NetworkStateFunction() {}
  
  @Override
  public final Object apply(Object input) {
    // A non-State input throws ClassCastException.
    return NetworkStateConverter.isConnected((NetworkInfo.State) input);
  }
  
  @Override
  public ChainableFunction compose(ChainableFunction g) {
    return FunctionUtils.andThen(this, g);
  }
  
  @Override
  public ChainableFunction andThen(ChainableFunction g) {
    return FunctionUtils.compose(this, g);
  }
}
