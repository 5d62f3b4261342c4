/*
 * Stateless singleton consumer that casts each value to WifiStateListener and passes it to
 * WifiHelper.notifySwitched. A value of any other type throws ClassCastException. andThen chains
 * through ConsumerHelper.
 */
package unnamed;

import java.util.function.Consumer;

public final class WifiStateConsumer implements ObjectConsumer {

   public static final WifiStateConsumer INSTANCE = new WifiStateConsumer();


   @Override
   public final void accept(Object value) {
      WifiHelper.notifySwitched((com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.WifiStateListener) value);
   }

   @Override
   public Consumer andThen(Consumer consumer) {
      return ConsumerHelper.chain(this, consumer);
   }

   private WifiStateConsumer() {
   }
}
