/*
 * Turns ad callbacks into key-behavior reports sent through SceneAdSdk.triggerBehavior, and passes
 * other ad actions to a handler chain. Counts of qualifying eCPM reports, their running sum and
 * video shows live in static fields that mirror values in PreferenceHelper; -1 in a field means it
 * has not yet been loaded. The counting methods first call isLimitReached, which stops counting
 * once a stored switch is off or a saved deadline has passed. Callers obtain the object through
 * getInstance, which also builds the chain.
 */
package com.obraren.analysis.behavior;

import android.util.Log;

import com.obraren.analysis.AdStatKeys;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.tool.utils.ConfigStore;
import com.obraren.tool.utils.DebugUtils;
import com.obraren.tool.utils.PreferenceHelper;

import unnamed.AdActionHandlerChain;
import unnamed.AdClickActionHandler;
import unnamed.AdShowActionHandler;
import unnamed.EcpmReportHandler;

public class AdBehaviorTracker {

    /**
     * Prefix for logcat tags, which logEvent combines with each code's description as
     * "XAX_<desc>".
     */
    private static final String logTag = "XAX";

    private static volatile AdBehaviorTracker instance;

    /**
     * Set by initAdChain; dispatchAdAction rebuilds the chain while this is false.
     */
    private static boolean initialized = false;

    private static int over50EcpmCount = -1;

    private static double sumEcpm = -1.0;

    private static int firstTwoDaysShowCount = -1;

    /**
     * Deadline in epoch milliseconds after which counting stops for good; it is persisted under
     * limitShowTimestamp.
     */
    private static long limitTimestamp = -1;

    private static void initAdChain() {
        // Clearing first means a repeated call replaces the handlers instead of appending a second
        // copy. Handlers run in the order show, click, eCPM.
        AdActionHandlerChain.getInstance().clear();
        AdActionHandlerChain.getInstance().addHandler(new AdShowActionHandler())
                .addHandler(new AdClickActionHandler())
                .addHandler(new EcpmReportHandler());
        initialized = true;
    }

    public static AdBehaviorTracker getInstance() {
        if (instance == null) {
            // Volatile field plus a second null check inside the lock, so only one thread creates
            // the instance and builds the chain.
            synchronized (AdBehaviorTracker.class) {
                if (instance == null) {
                    instance = new AdBehaviorTracker();
                    initAdChain();
                }
            }
        }
        return instance;
    }

    private void logEvent(LogcatCode code, String content) {
        // Outside debug mode every code goes to logcat with its raw content; in debug mode a fixed
        // message per code is shown through ConfigStore.
        if (!DebugUtils.isDebug()) {
            Log.e(String.format("%s_%s", logTag, code.getDesc()), content);
            return;
        }

        switch (code) {
            case VIDEO_SHOW_TIMES:
                ConfigStore.show("当前累计广告展示次数为：" + content);
                break;
            case OVER_50ECPM_AVERAGE:
                ConfigStore.show("目前超过50ecpm上报均值为：" + content);
                break;
            case OVER_50ECPM_SUM:
                ConfigStore.show("目前超过50ecpm上报总值为：" + content);
                break;
            case OVER_50ECPM_TIMES:
                ConfigStore.show("当前超过50ecpm上报次数为：" + content);
                break;
            case OVER_50ECPM_LIMIT:
                ConfigStore.show("目前超过50ecpm上报关键行为已限制：" + content);
                break;
            case CURRENT_ECPM:
                ConfigStore.show("当前ecpm值为：" + content);
                break;
            case NEW_USER_REWARD_VIDEO_CLICK:
                ConfigStore.show("新手激励视频点击次数上报:1");
                break;
            case NEW_USER_REWARD_VIDEO_SHOW:
                ConfigStore.show("新手激励视频展示次数上报：1");
                break;
        }
    }

    private synchronized boolean isLimitReached() {
        // 开关控制
        if (!PreferenceHelper.getBoolean(
                AdStatKeys.EcpmStatKeys.showUploadAdShowTimes, true)) {
            logEvent(LogcatCode.OVER_50ECPM_LIMIT, "true");
            return true;
        }

        // 超时逻辑
        if (limitTimestamp == -1) {
            limitTimestamp = PreferenceHelper.getLong(
                    AdStatKeys.EcpmStatKeys.limitShowTimestamp, -1);
        }
        if (limitTimestamp == -1) {
            // Adds 2 × 24 × 3600 × 1000 = 172,800,000 ms (48 hours) to getStartOfDay of now; the
            // product fits in an int. It is persisted, so the deadline is set once and survives
            // restarts.
            limitTimestamp = com.obraren.toolutil.date.DateUtils.getStartOfDay(System.currentTimeMillis())
                    + 24 * 2 * 3600 * 1000;
            PreferenceHelper.putLong(
                    AdStatKeys.EcpmStatKeys.limitShowTimestamp,
                    limitTimestamp);
        }
        if (System.currentTimeMillis() >= limitTimestamp) {
            // 已超过限制时间
            PreferenceHelper.putBoolean(
                    AdStatKeys.EcpmStatKeys.showUploadAdShowTimes,
                    false);
            logEvent(LogcatCode.OVER_50ECPM_LIMIT, "true");
            return true;
        }

        return false;
    }

    /**
     * 广告展示时回调
     *
     * @param adWorker
     */
    public void onRewardVideoShow(AdWorker adWorker) {
        // Only ad position "1616" is reported. With the literal on the left, a null position also
        // returns early instead of throwing.
        if (!"1616".equals(adWorker.getPosition())) {
            return;
        }

        // 新手激励视频展示次数
        logEvent(LogcatCode.NEW_USER_REWARD_VIDEO_SHOW, "1");
        SceneAdSdk.triggerBehavior(BehaviorIds.rewardVideoShowId, "1");
    }

    /**
     * 广告点击时回调
     *
     * @param adWorker
     */
    public void onRewardVideoClick(AdWorker adWorker) {
        if (!"1616".equals(adWorker.getPosition())) {
            return;
        }

        // 新手激励视频点击次数
        logEvent(LogcatCode.NEW_USER_REWARD_VIDEO_CLICK, "1");
        SceneAdSdk.triggerBehavior(BehaviorIds.rewardVideoClickId, "1");
    }

    /**
     * ecpm上报时回调
     *
     * @param ecpm
     * @param posId 上报的广告位id
     */
    public synchronized void onEcpmReported(double ecpm, String posId) {
        // Once the limit is reached, even the current eCPM is no longer logged.
        if (isLimitReached()) {
            return;
        }

        logEvent(LogcatCode.CURRENT_ECPM, String.format("position_%s：%s", posId, ecpm));

        // eCPM values below 50 are logged but not counted; exactly 50 qualifies.
        if (ecpm < 50) {
            return;
        }

        if (over50EcpmCount == -1) {
            over50EcpmCount = PreferenceHelper.getInt(
                    AdStatKeys.EcpmStatKeys.over50EcpmTimes);
        }
        // Caps counting at five qualifying reports; the sixth and later are ignored and nothing
        // more is sent.
        if (over50EcpmCount >= 5) {
            return;
        }

        if (sumEcpm == -1.0) {
            sumEcpm = PreferenceHelper.getDouble(
                    AdStatKeys.EcpmStatKeys.sumEcpm);
        }
        // The count is raised before dividing, so the divisor is at least 1. Example: stored count
        // 2, sum 130, new eCPM 80 gives count 3, sum 210, average 70.
        ++over50EcpmCount;
        sumEcpm += ecpm;
        double ecpmAverage = sumEcpm / over50EcpmCount;

        logEvent(LogcatCode.OVER_50ECPM_TIMES,
                String.valueOf(over50EcpmCount));
        logEvent(LogcatCode.OVER_50ECPM_AVERAGE,
                String.valueOf(ecpmAverage));
        logEvent(LogcatCode.OVER_50ECPM_SUM,
                String.valueOf(sumEcpm));

        SceneAdSdk.triggerBehavior(BehaviorIds.over50EcpmCountId,
                String.valueOf(over50EcpmCount));
        SceneAdSdk.triggerBehavior(BehaviorIds.over50EcpmAverageId,
                String.valueOf(ecpmAverage));

        // Persisting after the triggers keeps the stored values in step with the last values
        // reported.
        PreferenceHelper.putInt(
                AdStatKeys.EcpmStatKeys.over50EcpmTimes,
                over50EcpmCount);
        PreferenceHelper.putDouble(
                AdStatKeys.EcpmStatKeys.sumEcpm,
                sumEcpm);
    }

    public synchronized void dispatchAdAction(AdAction action, AdWorker adWorker) {
        // Actions for a worker without ad info are dropped before reaching the chain.
        if (adWorker.getAdInfo() == null) {
            return;
        }

        // Rebuilds the chain for an object made through the implicit public constructor, which
        // skips getInstance.
        if (!initialized) {
            initAdChain();
        }

        AdActionHandlerChain.getInstance().handle(action, adWorker);
    }

    /**
     * 视频广告展示后回调
     */
    public synchronized void onVideoShown() {
        // Unlike onEcpmReported there is no count cap here: every show before the deadline adds
        // one and is reported.
        if (isLimitReached()) {
            return;
        }

        if (firstTwoDaysShowCount == -1) {
            firstTwoDaysShowCount = PreferenceHelper.getInt(
                    AdStatKeys.EcpmStatKeys.firstTwoDaysShowTimes);
        }
        firstTwoDaysShowCount += 1;
        logEvent(LogcatCode.VIDEO_SHOW_TIMES, String.valueOf(firstTwoDaysShowCount));

        SceneAdSdk.triggerBehavior(BehaviorIds.videoShowTimesId,
                String.valueOf(firstTwoDaysShowCount));

        // Saved after reporting, so the next process continues from this total.
        PreferenceHelper.putInt(AdStatKeys.EcpmStatKeys.firstTwoDaysShowTimes,
                firstTwoDaysShowCount);
    }
}
