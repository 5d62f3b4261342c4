/*
 * Adapts a ProgressHelper to ObjectConsumer: accept casts each value to ScanResult and passes it
 * to onScanResult, and andThen chains through ConsumerHelper.
 */
package unnamed;

import android.net.wifi.ScanResult;

import java.util.function.Consumer;

/**
 * 把扫描到的wifi结果转交给{@link ProgressHelper}的Consumer
 */
public final class ScanResultConsumer implements ObjectConsumer {
    public final ProgressHelper listener;

    public ScanResultConsumer(ProgressHelper listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object result) {
        // Any argument that is not a ScanResult throws ClassCastException here.
        listener.onScanResult((ScanResult) result);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return ConsumerHelper.chain(this, consumer);
    }
}
