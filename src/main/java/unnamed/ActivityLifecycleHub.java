/*
 * Counts started-but-not-stopped activities in PreferenceHelper storage and turns changes in that
 * count into app foreground and background signals. Call init once with the Application: it resets
 * the stored state and registers a single lifecycle callback, and from then on each lifecycle
 * stage posts a numbered EventBus2 event. Registered LifecycleListener objects are told of every
 * create and destroy. They are also told when the count drops to zero and when the app comes back
 * to the foreground after that drop.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obraren.app.TextCodec;
import com.obraren.tool.core.bus.EventBus2;
import com.obraren.tool.utils.AppForegroundUtils;
import com.obraren.tool.utils.ConfigStore;
import com.obraren.tool.utils.PackageUtils;
import com.obraren.tool.utils.PreferenceHelper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 关于 Activity 生命周期回调的辅助类。
 */
public class ActivityLifecycleHub {

    /**
     * 缓存有多少个Activity在工作
     */
    private static final String activityCountKey = TextCodec.decodeLabel("");

    /**
     * 是否处于App切换到前台的状态
     */
    private static final String firstLaunchKey = TextCodec.decodeLabel("");

    /**
     * A copy-on-write list, so each dispatch loop iterates a snapshot and a listener may add or
     * remove listeners while it is being called without a ConcurrentModificationException.
     */
    private static CopyOnWriteArrayList<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Runs only when the stored count reaches zero, and passes the activity whose stop caused it.
     */
    private static void notifyAllStopped(Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityStopped2(activity);
            }
        }
    }

    private static void dispatchStarted(Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityStarted2(activity);
            }
        }
    }


    public static void init(Application application) {
        // Only the process whose name equals the package name resets the count to 0 and the return
        // flag to false; other processes register the same callbacks but keep the stored values.
        if (application.getPackageName().equals(PackageUtils.getCurrentProcessName())) {
            //是主进程
            //重置值
            PreferenceHelper.putInt(activityCountKey, 0);
            PreferenceHelper.putBoolean(firstLaunchKey, false);
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                notifyCreated(activity);
                EventBus2.post(TextCodec.decodeLabel(""), 1);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                //当onStart回调时，此时应用暂时获得前台焦点
                ForegroundState.setActive(true);
                ConfigStore.record(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + activity.getClass().getCanonicalName());
                //分发事件
                EventBus2.post(TextCodec.decodeLabel(""), 2);
                // A read-modify-write on the stored count. For example, with 0 stored, the first
                // start writes 1 and the check below marks the app as foreground.
                PreferenceHelper.putInt(activityCountKey, PreferenceHelper.getInt(activityCountKey, 0) + 1);

                if (PreferenceHelper.getInt(activityCountKey, 0) == 1) {
                    AppForegroundUtils.setForeground(true);
                }
                // The flag is true only after onActivityStopped has taken the count to zero. So
                // listeners and event 11 fire on a return from background, not on the first launch
                // after init, because init stored false.
                boolean firstLaunch = PreferenceHelper.getBoolean(firstLaunchKey, false);
                if (firstLaunch) {
                    ConfigStore.record(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
                    // The flag is cleared before notifying, so further starts during the same
                    // foreground period stay silent.
                    PreferenceHelper.putBoolean(firstLaunchKey, false);
                    //回调
                    notifyStarted(activity);
                    EventBus2.post(TextCodec.decodeLabel(""), 11);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ConfigStore.record(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + activity.getClass().getCanonicalName());
                //分发事件
                EventBus2.post(TextCodec.decodeLabel(""), 3);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                ConfigStore.record(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + activity.getClass().getCanonicalName());
                //分发事件
                EventBus2.post(TextCodec.decodeLabel(""), 4);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                //如果没有焦点但是所有的Activity停止了，将此状态置为false
                ConfigStore.record(TextCodec.decodeLabel(""), TextCodec.decodeLabel("") + activity.getClass().getCanonicalName());
                EventBus2.post(TextCodec.decodeLabel(""), 5);
                // With two counted activities, a stop takes 2 to 1 and nothing else happens. When
                // the last one stops, 1 becomes 0, the flag is stored true, and the background
                // handling below runs.
                int activityCount = PreferenceHelper.getInt(activityCountKey, 0);
                activityCount--;
                PreferenceHelper.putInt(activityCountKey, activityCount);
                // Every stop that leaves activities running writes false, so the flag marks only
                // the latest drop to zero.
                PreferenceHelper.putBoolean(firstLaunchKey, activityCount == 0);
                if (activityCount == 0) {
                    ConfigStore.record(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
                    notifyAllStopped(activity);
                    AppForegroundUtils.setForeground(false);
                    EventBus2.post(TextCodec.decodeLabel(""), 12);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                notifyDestroyed(activity);
                EventBus2.post(TextCodec.decodeLabel(""), 6);
            }
        });
    }

    /**
     * Looks the listener up by reference; if it is not registered, nothing changes.
     */
    public static void removeListener(LifecycleListener listener) {
        LifecycleListener target = null;
        for (LifecycleListener callback : listeners) {
            if (listener == callback) {
                target = callback;
                break;
            }
        }
        if (target != null) {
            listeners.remove(target);
        }
    }

    private static void notifyDestroyed(Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityDestroyed(activity);
            }
        }
    }


    private static void notifyCreated(Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityCreated2(activity);
            }
        }
    }

    /**
     * A package-visible entry point that forwards to the same started dispatch used on a return to
     * the foreground.
     */
    static void notifyStarted(Activity activity) {
        dispatchStarted(activity);
    }

    /**
     * Duplicates, judged by equals, are skipped, so each listener is called once per event.
     */
    public static void addListener(LifecycleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 这里使用的观察者模式
     */
    public interface LifecycleListener {
        /**
         * Activity 某个存活周期回调
         */
        void onActivityCreated2(Activity activity);

        /**
         * Activity 某个存活周期回调
         */
        void onActivityStarted2(Activity activity);

        /**
         * Activity 某个存活周期回调
         */
        void onActivityStopped2(Activity activity);

        /**
         * Activity 某个存活周期回调
         */
        void onActivityDestroyed(Activity activity);
    }
}
