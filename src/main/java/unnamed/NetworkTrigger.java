/*
 * Reacts to connectivity changes for the scene-ad handler: onInit registers a receiver for one
 * broadcast action, and when a broadcast carries a NetworkInfo in the CONNECTED state the receiver
 * calls the owner's onStart. shouldHandle lets a record through only when it is both ready and
 * allowed, logging the reason otherwise.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

final class NetworkTrigger extends BaseSceneAdHandler {

    NetworkTrigger(@NonNull AdSlotProvider adSlotProvider){
        super(adSlotProvider);
    }

    @Override
    public void onInit(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        // Priority 1000 places this receiver early among ordered deliveries of the action.
        intentFilter.setPriority(1000);
        intentFilter.addAction(TextCodec.decodeLabel(""));
        // The receiver holds this handler, so each connection event reaches this handler's
        // onStart.
        context.registerReceiver(new NetworkChangeReceiver(this), intentFilter);
    }

    @Override
    protected boolean shouldHandle(AdRecord adRecord) {
        // Readiness is checked before permission, so a record that is neither logs only the first
        // reason.
        if(!adRecord.isReady()){
            LogUtils.logd(LOG_TAG, TextCodec.decodeLabel(""));
            return false;
        }

        if(!adRecord.isAllowed()){
            LogUtils.logd(LOG_TAG, TextCodec.decodeLabel(""));
            return false;
        }

        return true;
    }

    @Override
    protected String getTag() {
        return TextCodec.decodeLabel("");
    }

    /**
     * description ：网络状态改变广播
     */
    static class NetworkChangeReceiver extends BroadcastReceiver {

        private final BaseSceneAdHandler owner;

        NetworkChangeReceiver(@NonNull BaseSceneAdHandler handler){
            owner = handler;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics hook runs before any filtering, so ignored broadcasts are tracked too.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent == null || intent.getAction() == null) {
                return;
            }

            final String action = intent.getAction();
            // Only the registered action passes; other intents return without effect.
            if (!TextCodec.decodeLabel("").equals(action)) {
                return;
            }

            // A missing or different extra is ignored, as are states other than CONNECTED.
            Parcelable parcelableExtra = intent.getParcelableExtra(TextCodec.decodeLabel(""));
            if (parcelableExtra instanceof NetworkInfo) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    owner.onStart();
                }
            }
        }

    }

}
