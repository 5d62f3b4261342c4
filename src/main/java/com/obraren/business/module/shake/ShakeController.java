/*
 * Detects phone shakes from the accelerometer and drives the shake entry point: a dialog, a
 * floating icon, vibration and bus messages. A lazily created singleton owns the sensor listener,
 * and setActive counts activation requests so the listener is registered on the first request and
 * removed on the last. start and bindViews each fetch a shake config and, where the AB value
 * requested with 109 and the packet allow it, show the one-time dialog or the animated icon. An
 * invalid packet or a failed request calls setActive(false). Sensor samples are ignored until both
 * suspended and disabled are cleared, and most public entry points return early when
 * isUnauthorized is true.
 */
package com.obraren.business.module.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewStub;

import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.app.TextCodec;
import com.obraren.business.bean.WiFiSwitchBean;
import com.obraren.business.module.ab.AbManager;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.toolutil.ToolUtil;
import com.obraren.toolutil.log.EventLogger;

import unnamed.AppHelper;
import unnamed.MmkvHelper;
import unnamed.SessionManager;
import unnamed.ShakeConfigLoader;
import unnamed.ShakeListener;
import unnamed.SlideAnimator;

/**
 * 摇一摇（晃动手机）事件处理类
 */
public class ShakeController {

    private static final String TAG = TextCodec.decodeLabel("");

    /**
     * Minimum gap between two vibrations. lastShakeTime is static, so the gap is tracked
     * class-wide.
     */
    private static final long SHAKE_COOLDOWN_MS = 1500;
    public static final int SHAKE_DELAY_MS = 1500;
    private static long lastShakeTime = 0;

    // 灵敏度相关常量
    private static int shakeThreshold = 1500;
    /**
     * Samples arriving sooner than this after the last accepted one are dropped. This also keeps
     * deltaTime in the speed formula at 100 ms or more.
     */
    private static final long MIN_SAMPLE_INTERVAL_MS = 100;

    private ShakeListener listener;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    private static Vibrator vibrator;

    private View shakeView;

    /**
     * Previous accepted reading, starting at 0. The first accepted sample is therefore measured
     * from zero against a deltaTime of nearly the whole epoch time, which gives a tiny speed.
     */
    private float lastX, lastY, lastZ;
    private long lastSensorTime;

    private static ShakeController instance;

    /**
     * 暂停摇一摇监听
     */
    private static volatile boolean suspended = true;
    /**
     * 摇一摇是否禁用
     */
    private static volatile boolean disabled = true;

    /**
     * Ignored when isUnauthorized is true. Events only count once both this flag and disabled are
     * false, and both start true.
     */
    public static void setShakeSuspended(boolean shakeSuspended) {
        if (isUnauthorized())
            return;
        ShakeController.suspended = shakeSuspended;
    }

    public static void setShakeDisabled(boolean shakeDisabled) {
        if (isUnauthorized())
            return;
        ShakeController.disabled = shakeDisabled;
    }

    /**
     * 设置晃动灵敏度，只接受正数
     */
    public static void setShakeThreshold(int threshold) {
        // Zero or negative values are ignored, keeping the previous threshold.
        if (threshold > 0) {
            shakeThreshold = threshold;
        }
    }

    private ShakeDialog dialog;

    /**
     * If the label check fails, sensorManager, sensorListener and vibrator stay null, so
     * registerSensor, unregisterSensor and vibrate do nothing.
     */
    private ShakeController(Context context) {
        if (isUnauthorized())
            return;
        initSensor(context);

        vibrator = (Vibrator) context.getSystemService(TextCodec.decodeLabel(""));
    }

    /**
     * Static guard so repeated register or unregister calls reach SensorManager only once. It
     * flips only when both the listener and the manager exist.
     */
    private static boolean sensorRegistered = false;

    private void registerSensor() {
        if (sensorRegistered) {
            return;
        }
        if (sensorListener != null && sensorManager != null) {
            sensorRegistered = true;
            sensorManager.registerListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI);

        }
    }

    private void unregisterSensor() {
        if (!sensorRegistered)
            return;
        if (sensorListener != null && sensorManager != null) {
            sensorRegistered = false;
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Created on the first call with the application context from Utils.getApp().
     */
    public static ShakeController getInstance() {
        if (instance == null) {
            instance = new ShakeController(Utils.getApp());
        }
        return instance;
    }

    /**
     * 根据 AB 配置显示摇一摇弹窗，只显示一次。
     */
    private void showDialog(Context context) {
        // A stored flag makes the dialog a one-time event: once either callback writes it, later
        // calls return here.
        if (MmkvHelper.getInstance().getBoolean2(TextCodec.decodeLabel(""), false)) {
            return;
        }

        AbManager.getInstance().requestAbValue(109, new AbManager.AbCallback() {
            @Override
            public void onSuccess(String value) {
                // On success the dialog appears only for a matching AB value, but the flag is set
                // regardless, so a non-matching value suppresses the dialog for good.
                if (TextCodec.decodeLabel("").equals(value)) {
                    dialog = ShakeDialog.onShow(context);
                }
                MmkvHelper.getInstance().putBoolean2(TextCodec.decodeLabel(""), true);
            }

            @Override
            public void onFailure2() {
                // A failed AB request still shows the dialog.
                dialog = ShakeDialog.onShow(context);
                MmkvHelper.getInstance().putBoolean2(TextCodec.decodeLabel(""), true);
            }
        });
        // Recorded right after the asynchronous request is sent, before either callback decides
        // whether a dialog appears.
        SessionManager.recordShakeShow();
    }

    /**
     * Runs for every sample over the threshold, before the cooldown check in onSensorChanged. The
     * dialog is therefore dismissed and the bus message sent even within the 1500 ms gap.
     * ToolUtil.isBlocked() skips all of it.
     */
    private void onShakeDetected() {
        if (ToolUtil.isBlocked()) {
            return;
        }

        dismissDialog();

        AppHelper.sendBusMessage(TextCodec.decodeLabel(""));

        SessionManager.recordShakeDetected();
    }

    @SensorsDataInstrumented
    private void onShakeViewClick(View v) {
        // v is used only for click tracking; dismissal always acts on the stored shakeView.
        dismissShakeView(shakeView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void requestShakeConfig() {
        ShakeConfigLoader.getInstance().requestShakeConfig(new ShakeConfigLoader.ShakeConfigCallback<WiFiSwitchBean>() {
            @Override
            public void onSuccess(WiFiSwitchBean data) {
                // A valid packet shows the floating icon; otherwise this activation is released
                // through setActive(false).
                if (ShakeConfigLoader.isShakePacketValid(data.getShakePacket())) {
                    showShakeView();
                } else {
                    ShakeController.this.setActive(false);
                    EventLogger.logFailure(TextCodec.decodeLabel(""),
                            TextCodec.decodeLabel(""));
                }
            }

            @Override
            public void onFailure() {
                ShakeController.this.setActive(false);
                EventLogger.logFailure(TextCodec.decodeLabel(""),
                        TextCodec.decodeLabel(""));
            }
        });
    }

    private void dismissShakeView(View v) {
        EventLogger.logEvent(TAG, TextCodec.decodeLabel(""));
        AppHelper.sendBusMessage(TextCodec.decodeLabel(""));
        hideShakeView();

        SessionManager.recordShakeDismiss();
    }

    private void toggleAnimation() {
        // When SlideAnimator already reports started, start is called on it. Otherwise the view is
        // only set as its target and no start is issued here.
        if (SlideAnimator.isStarted()) {

            SlideAnimator.getInstance().start();
        } else {
            SlideAnimator.getInstance().setTargetView(shakeView);
        }
    }

    private void initSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(TextCodec.decodeLabel(""));
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (disabled || suspended) {
                    EventLogger.logFailure(TextCodec.decodeLabel(""),
                            TextCodec.decodeLabel(""));
                    return;
                }

                // 最多每 MIN_SAMPLE_INTERVAL_MS 采样一次
                long now = System.currentTimeMillis();
                // Measured from the last accepted sample, not from the last event received.
                long deltaTime = now - lastSensorTime;
                if (deltaTime < MIN_SAMPLE_INTERVAL_MS) {
                    return;
                }
                // Only accepted samples move lastSensorTime, so dropped events do not shorten the
                // next interval.
                lastSensorTime = now;

                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                float deltaX = x - lastX;
                float deltaY = y - lastY;
                float deltaZ = z - lastZ;

                lastX = x;
                lastY = y;
                lastZ = z;

                // Change in acceleration per millisecond, scaled by 10000. For example, a combined
                // change of 15 m/s² over 100 ms gives 15 / 100 × 10000 = 1500, which just meets
                // the default threshold.
                double speed =
                        Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ)
                                / deltaTime * 10000;

                if (speed >= shakeThreshold) {
                    onShakeDetected();

                    long now3 = System.currentTimeMillis();
                    // Within 1500 ms of the previous counted shake, the log, web page notice and
                    // vibration are skipped and lastShakeTime is left unchanged. The window is
                    // therefore counted from the last vibration.
                    if (now3 - lastShakeTime < SHAKE_COOLDOWN_MS) {
                        return;
                    }

                    EventLogger.logEvent(TAG, TextCodec.decodeLabel(""));

                    SceneAdSdk.notifyWebPageMessage(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
                    vibrate();
                    lastShakeTime = now3;
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    public void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    /**
     * 清除监听器
     */
    public void releaseListener() {
        this.listener = null;
    }

    /**
     * 维护申请的摇一摇的个数，按照取消一次申请，则触发一次取消操作
     * 确保只有在第一次申请的时候才会注册传感器，最后一次取消的时候才会卸载传感器
     */
    private static int pendingCount = 0;

    /**
     * Reference counting: true increments pendingCount and registers the sensor on the 0→1 step,
     * and false decrements and unregisters on 1→0. Extra false calls at zero are ignored, so the
     * count never goes negative. It acts on the static instance, so getInstance must have run
     * first.
     */
    public void setActive(boolean isActive) {
        if (isActive) {
            if (pendingCount == 0) {
                instance.registerSensor();
            }
            pendingCount++;
            EventLogger.logEvent(TAG, TextCodec.decodeLabel("") + pendingCount);
        } else {
            if (pendingCount > 0) {
                pendingCount--;
                if (pendingCount == 0) {
                    instance.unregisterSensor();
                }
                EventLogger.logEvent(TAG, TextCodec.decodeLabel("") + pendingCount);

            }
        }
    }

    /**
     * 关闭摇一摇弹窗
     */
    public void dismissDialog() {
        // onDismiss accepts null, so this works when no dialog was shown, and the reference is
        // cleared either way.
        ShakeDialog.onDismiss(dialog);
        dialog = null;
    }

    /**
     * 显示摇一摇图标
     */
    public void showShakeView() {
        // Does nothing until bindViews has stored a container.
        if (this.shakeView == null) {
            return;
        }
        if (this.shakeView.getVisibility() == View.GONE) {
            this.shakeView.setVisibility(View.VISIBLE);
        }

        shakeView.setOnClickListener(v -> {
            onShakeViewClick(v);
        });
        // The animation step is deferred by 1000 ms on the view's handler, after the view has been
        // made visible.
        shakeView.postDelayed(this::toggleAnimation, 1000);
    }

    public void hideShakeView() {
        // Stops the animator and hides the view only when a view is bound.
        if (isUnauthorized())
            return;
        if (this.shakeView != null) {
            SlideAnimator.getInstance().stop();
            this.shakeView.clearAnimation();
            this.shakeView.setVisibility(View.GONE);
        }
    }

    private void vibrate() {
        if (vibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Three pulses of 75, 150 and 75 ms at low, full and low amplitude, 300 ms in total,
            // and -1 means no repeat. Older platforms get a single 300 ms buzz of the same length.
            long[] timings = {75, 150, 75};
            int[] amplitudes = {64, 255, 64};
            vibrator.vibrate(
                    VibrationEffect.createWaveform(timings, amplitudes, -1)
            );
        } else {
            vibrator.vibrate(300);
        }
    }

    public void start(Context context) {
        if (isUnauthorized())
            return;

        // Same config request as requestShakeConfig, but a valid packet leads to the one-time
        // dialog instead of the icon.
        ShakeConfigLoader.getInstance().requestShakeConfig(new ShakeConfigLoader.ShakeConfigCallback<WiFiSwitchBean>() {
            @Override
            public void onSuccess(WiFiSwitchBean data) {
                if (ShakeConfigLoader.isShakePacketValid(data.getShakePacket())) {
                    showDialog(context);
                } else {
                    ShakeController.this.setActive(false);
                    EventLogger.logFailure(TextCodec.decodeLabel(""),
                            TextCodec.decodeLabel(""));
                }
            }

            @Override
            public void onFailure() {
                ShakeController.this.setActive(false);
                EventLogger.logFailure(TextCodec.decodeLabel(""),
                        TextCodec.decodeLabel(""));
            }
        });
    }

    public void bindViews(ViewStub stub, View container) {
        if (isUnauthorized())
            return;

        // Only a matching AB value inflates the stub, stores the container and requests the
        // config. Any other success value does nothing.
        AbManager.getInstance().requestAbValue(109, new AbManager.AbCallback() {
            @Override
            public void onSuccess(String value) {
                if (TextCodec.decodeLabel("").equals(value)) {
                    // 显示摇一摇图标
                    EventLogger.logEvent(TextCodec.decodeLabel(""),
                            TextCodec.decodeLabel(""));
                    if (stub != null) {
                        stub.inflate();
                    }
                    if (container != null) {
                        ShakeController.this.shakeView = container;
                    }
                    requestShakeConfig();
                }
            }

            @Override
            public void onFailure2() {
                EventLogger.logFailure(TextCodec.decodeLabel(""),
                        TextCodec.decodeLabel(""));

                // On AB failure the config is still requested, but no view was stored, so a valid
                // packet ends with showShakeView returning early.
                requestShakeConfig();
            }
        });
    }

    /**
     * True when the app's label differs from the expected decoded label, and it is recomputed on
     * each call.
     */
    private static boolean isUnauthorized() {
        return !TextCodec.decodeLabel("").equals(AppHelper.getAppLabel(AppHelper.getAppContext()));
    }
}
