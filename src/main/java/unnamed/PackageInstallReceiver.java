/*
 * Listens for two broadcast actions on one data scheme and logs each matching broadcast. Each
 * match is handed to a background Runnable. The task treats the intent data's scheme-specific part
 * as a package name. When that name equals InsideGuideManager's current package and a stored
 * record has a deep link, the task reports an event and launches that package.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import c.x.s.InsideGuideService;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

final class PackageInstallReceiver extends BroadcastReceiver {

    /**
     * Shares the guide service's tag so these log lines are grouped with its output.
     */
    private static final String LOG_TAG = InsideGuideService.TAG;

    /**
     * Must be called before any broadcast can arrive, since the receiver is registered here rather
     * than in a manifest.
     */
    void registerFilter(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(TextCodec.decode(""));
        filter.addAction(TextCodec.decode(""));
        filter.addDataScheme(TextCodec.decode(""));
        // A priority of 1000 asks for this receiver to be ordered ahead of lower-priority
        // receivers of the same ordered broadcast.
        filter.setPriority(1000);
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before any filtering, so the tracking helper sees every broadcast, including ones
        // that are then ignored.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if(intent == null || intent.getAction() == null){
            return;
        }

        String intentAction = intent.getAction();
        if (intentAction.equals(TextCodec.decode("")) || intentAction.equals(TextCodec.decode(""))) {
            LogUtils.logd(LOG_TAG, TextCodec.decode(""));
            // These null checks let PackageInstallTask dereference context and intent.getData()
            // without checking them again.
            if(context == null || intent.getData() ==null){
                return;
            }
            // Keeps onReceive short by moving the manager lookup, the reporting and the launch
            // into a Runnable.
            ThreadUtils2.execute(new PackageInstallTask(context,intent));
        }
    }

    /**
     * The warning is suppressed because getData() was already checked for null in onReceive before
     * this task was created.
     */
    @SuppressWarnings("ConstantConditions")
    static class PackageInstallTask implements Runnable{

        private final Context context;
        private final Intent intent;

        PackageInstallTask(Context context,Intent intent){
            this.context = context;
            this.intent = intent;
        }
        @Override
        public void run() {
            String packageName = intent.getData().getSchemeSpecificPart();
            if(packageName == null){
                return;
            }

            InsideGuideManager manager = InsideGuideManager.getInstance(context);
            String currentPackageName = manager.getCurrentPackageName();
            // Only the package that InsideGuideManager currently tracks is acted on; any other
            // package ends the task.
            if(!packageName.equals(currentPackageName)){
                return;
            }

            LogUtils.logd(LOG_TAG, TextCodec.decode(""));
            AdRecord record = manager.getGuideResponse();
            String tjDeepLink = record == null ? null: record.getDeepLink();

            // A missing record, a null deep link or an empty deep link all stop the task before
            // anything is reported or launched.
            if(TextUtils.isEmpty(tjDeepLink)){
                return;
            }

            // The event carries the package name as its source and the deep link as its action. It
            // is reported before the app is launched.
            EventBuilder.create()
                    .withCategory(TextCodec.decode(""))
                    .withSource(packageName)
                    .withAction(tjDeepLink)
                    .report();
            AppUtils.launchApp(context,packageName);
        }
    }
}
