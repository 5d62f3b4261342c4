/*
 * Tracks whether the app is in the foreground and tells registered listeners when that changes.
 * All listener work runs on the Handler built in the constructor. Message 0 records the initial
 * state and registers activity lifecycle callbacks. Messages 1 and 2 announce a start and a stop,
 * and 2 carries the foreground time in milliseconds. Message 3 adds a listener and reports the
 * current state to it. The lifecycle callbacks share resumeTime and activityName with that
 * handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.util.HashSet;

/**
 * 前台监控
 */
public class ForegroundMonitor {

    /** app激活或停用事件监听器 */
    private final HashSet<com.mob.commons.u2d81> listeners = new HashSet<com.mob.commons.u2d81>();
    /**
     * String form of the activity last passed to ᚕ. ᒉ reports a stop only for that same activity,
     * or for any activity while this is null.
     */
    private String activityName = null;
    /**
     * elapsedRealtime when the current foreground period began, or 0 while none is running. A
     * positive value means foreground.
     */
    private long resumeTime = 0;
    private static ForegroundMonitor instance;
    /**
     * Volatile because getInstance, addListener and the lifecycle callbacks read it. When it is
     * null, no messages are sent at all.
     */
    private volatile Handler handler;

    private ForegroundMonitor() {
        handler = com.mob.tools.u158a.ᚕ(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // Sets up the initial state only. The false flags mean dispatchStarted and
                    // dispatchStopped notify nobody here.
                    case 0: {
                        // 检查应用是否在前台，并初始化resumeTime
                        if (com.mob.tools.utils.u42f.ᅔ(com.mob.u2d81.getContext()).ᖊ()) {
                            resumeTime = SystemClock.elapsedRealtime();
                            dispatchStarted(false);
                        } else {
                            dispatchStopped(0, false);
                        }

                        // The callbacks are registered only after resumeTime has its initial
                        // value, so their checks start from it.
                        registerActivityCallbacks();
                    }
                    break;
                    case 1: {
                        dispatchStarted(true);
                    }
                    break;
                    case 2: {
                        // msg.obj is the boxed Long duration that ᒉ posts.
                        dispatchStopped((Long) msg.obj, true);
                    }
                    break;
                    case 3: {
                        try {
                            com.mob.commons.u2d81 l = (com.mob.commons.u2d81) msg.obj;
                            if (l != null) {
                                listeners.add(l);
                                // The new listener is told the current state at once: foreground
                                // when resumeTime is positive, with the middle flag true where
                                // notifyListeners passes false, and a duration of 0.
                                l.ⶁ(resumeTime > 0, true, 0);
                            }
                        } catch (Throwable t) {
                            com.mob.tools.u1489.ⶁ().ᒉ(t);
                        }
                    }
                    break;
                    default: {
                    }
                    break;
                }
                return false;
            }
        });
    }

    /**
     * Creates the single instance lazily and queues message 0 only on that first call. It is
     * synchronized so that concurrent first calls don't build two handlers.
     */
    public static synchronized ForegroundMonitor getInstance() {
        if (instance == null) {
            instance = new ForegroundMonitor();
            if (instance.handler != null) {
                instance.handler.sendEmptyMessage(0);
            }
        }
        return instance;
    }

    /**
     * 移除指定的监听器
     */
    public void removeListener(com.mob.commons.u2d81 l) {
        if (l == null) {
            return;
        }
        synchronized (listeners) {
            listeners.remove(l);
        }
    }

    /**
     * 添加一个监听器，被添加的监听器将会在应用激活或停用时得到通知
     */
    public void addListener(com.mob.commons.u2d81 l) {
        if (l == null) {
            return;
        }
        synchronized (listeners) {
            // A listener already in the set is ignored. Otherwise the handler adds it through
            // message 3, so the add and its first callback follow messages already queued. If
            // handler is null, the listener is never added.
            if (listeners.contains(l)) {
                return;
            }
            if (handler != null) {
                Message msg = new Message();
                msg.what = 3;
                msg.obj = l;
                handler.sendMessage(msg);
            }
        }
    }

    private void registerActivityCallbacks() {
        com.mob.tools.utils.u2d81.ᐬ(com.mob.u2d81.getContext()).Я(new com.mob.tools.utils.u2d81.u1414() {
            @Override
            public void ⶁ(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void ዱ(Activity activity) {
                // 仍处于前台时按停用处理
                if (resumeTime > 0) {
                    // If a period is still running, this callback closes it the same way ᒉ does.
                    ᒉ(activity);
                }
            }

            @Override
            public void ᚕ(Activity activity) {
                // Only the first ᚕ after a stop starts a period and sends message 1. Later calls
                // only update activityName.
                if (resumeTime == 0) {
                    resumeTime = SystemClock.elapsedRealtime();
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                }
                activityName = activity.toString();
            }

            @Override
            public void ᒉ(Activity activity) {
                // 当前activity停用时发送本次前台时长
                if (activityName == null || activity.toString().equals(activityName.toString())) {
                    if (handler != null) {
                        long openTime = 0;
                        if (resumeTime > 0) {
                            // Milliseconds in the foreground. It stays 0 if no period was running.
                            openTime = SystemClock.elapsedRealtime() - resumeTime;
                        }
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = openTime;
                        handler.sendMessage(msg);
                    }
                    // Resetting both values lets the next ᚕ start a new period.
                    resumeTime = 0;
                    activityName = null;
                }
            }

            @Override
            public void ゟ(final Activity activity, Bundle bundle) {
            }

            @Override
            public void ᖊ(Activity activity) {
            }

            @Override
            public void Я(Activity activity) {
            }
        });
    }

    private void dispatchStarted(boolean dispatch) {
        if (dispatch) {
            notifyListeners(true, false, 0);
        }
    }

    private void dispatchStopped(long openTime, boolean dispatch) {
        if (dispatch) {
            notifyListeners(false, false, openTime);
        }
    }

    private void notifyListeners(boolean foreground, boolean fromCache, long openTime) {
        synchronized (listeners) {
            // The lock keeps addListener and removeListener from changing the set during the loop.
            // Listener callbacks run while it is held.
            for (com.mob.commons.u2d81 l : listeners) {
                l.ⶁ(foreground, fromCache, openTime);
            }
        }
    }

}
