/*
 * Adapts WifiScanHandler.deliverMatches to the ObjectConsumer interface by capturing the targets
 * and results lists. Each accepted item is passed along with them, cast to ScanResultListener, so
 * any other type fails with ClassCastException. andThen chains through ConsumerHelper.
 */
package unnamed;

import java.util.List;
import java.util.function.Consumer;

public final class ScanResultConsumer2 implements ObjectConsumer {
    public final List targets;
    public final List results;

    public ScanResultConsumer2(List targets, List results) {
        this.targets = targets;
        this.results = results;
    }

    @Override
    public final void accept(Object item) {
        WifiScanHandler.deliverMatches(this.targets, this.results,
                (com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiScan.ScanResultListener) item);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return ConsumerHelper.chain(this, consumer);
    }
}
