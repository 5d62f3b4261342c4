/*
 * Decides whether ads may run and hands the answer to a single-method callback, either at once or
 * after a delay.
 */
package unnamed;

import com.obraren.sceneadsdk.keeplive.MobAppActiveListener;

/**
 * 用来做广告的一些允许条件
 */
public class AdAllowanceChecker {
    public interface Callback2{
        void call(boolean allow);
    }


    public static void checkAllowed(final Callback2 callback) {
        boolean cached = AppConfig.isCached();
        // With a cached config the decision is posted with a 5000 ms delay, so the three checks
        // below run about five seconds after the call.
        if (cached) {
                // 延迟5秒后再判断是否允许
                ThreadUtils2.postToMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Denies only when all three hold at that moment: the device check fails,
                        // the keep-alive listener reports no activation, and the app is in the
                        // foreground; a failing device in the background is still allowed.
                        if (!DeviceInfo.isDeviceValid() && !MobAppActiveListener.isActiveByMob() && ForegroundState.isForeground()) {
                            callback.call(false);
                        }else  {
                            callback.call(true);
                        }
                    }
                }, 5000);
        }else {
            // Without a cached config the answer is false right away, on the calling thread.
            callback.call(false);
        }
    }
}
