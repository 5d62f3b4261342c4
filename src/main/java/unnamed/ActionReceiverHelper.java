/*
 * Registers a receiver for package-added and package-removed broadcasts and routes the affected
 * package name to a DataCallback. Additions go to onData, and anything else the filter lets
 * through goes to onAltData. The caller gets the receiver back and must unregister it itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells a page's download helper when an app is installed (onData) or removed (onAltData).
 */
public final class ActionReceiverHelper {

    private ActionReceiverHelper() {
    }

    public static BroadcastReceiver registerActionReceiver(Context context, DataCallback callback) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A package broadcast carries a package: URI whose scheme-specific part is the
                // package name, so package:com.example.app gives com.example.app; broadcasts
                // without data are dropped.
                String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
                if (packageName == null) {
                    return;
                }
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                    callback.onData(packageName);
                } else {
                    callback.onAltData(packageName);
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    public interface DataCallback {

        void onData(String data);

        void onAltData(String data);
    }
}
