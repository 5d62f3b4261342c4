/*
 * Stateless singleton consumer that hands each accepted value to
 * ProgressHelper.notifyStateTimeout, and chains further consumers through ConsumerHelper.chain.
 */
package unnamed;

import java.util.function.Consumer;

public final class WifiStateConsumer2 implements ObjectConsumer {
    public static final WifiStateConsumer2 INSTANCE = new WifiStateConsumer2();

    private WifiStateConsumer2() {
    }

    @Override
    public final void accept(Object value) {
        // A value that is not a WifiStateListener throws ClassCastException here.
        ProgressHelper.notifyStateTimeout((com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.WifiStateListener) value);
    }

    @Override
    public Consumer andThen(Consumer consumer){
        return ConsumerHelper.chain(this,consumer);
    }
}
