/*
 * Base for scene ad handlers that tie lifecycle callbacks to one ad slot and a cooldown timer. The
 * owner supplies the current AdRecord and whether the slot is available. Subclasses give a tag and
 * decide which records they accept. onStart shows an ad only if the timer allows it, a record
 * exists and the subclass accepts it. onResume marks a show on the timer when the slot is
 * available and the record is accepted. onDestroy resets the timer.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import c.x.s.InsideGuideService;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 场景广告处理器的基类。
 * 提供通用的生命周期管理和广告展示逻辑框架
 */
abstract class BaseSceneAdHandler implements LifecycleCallback, AdCounter {

    /**
     * Shared by this class and its subclasses, so all handler logs go under the same service tag
     * plus a decoded suffix.
     */
    static final String LOG_TAG = InsideGuideService.TAG + TextCodec.decodeLabel("");
    private final AdSlotProvider owner;
    private final AdCooldownController scheduler;

    /**
     * 子类通过此方法提供各自的标识。
     *
     * @return 处理器的标识符
     */
    protected abstract String getTag();

    /**
     * 子类通过此方法判断是否处理该记录。
     *
     * @param config 广告记录
     * @return 如果处理该记录返回true
     */
    protected abstract boolean shouldHandle(AdRecord config);

    protected BaseSceneAdHandler(@NonNull AdSlotProvider owner) {
        this.owner = owner;
        // The timer is built with this handler, which gives it access to the handler's AdCounter
        // methods such as getDelayMillis.
        this.scheduler = new CountdownTimer(this);
    }

    @Override
    public long getDelayMillis() {
        AdRecord config = owner.getCurrentRecord();
        // Converts the record's duration from seconds to milliseconds, for example 30 becomes
        // 30000; with no current record the delay is 0.
        return config == null ? 0L : config.getDurationSeconds() * 1000;
    }

    @Override
    public void onInit(Context context) {

    }

    @Override
    public void onStart() {
        // The cooldown check comes first, so a handler that is still cooling down logs and stops
        // before it reads the record.
        if (!scheduler.canShow()) {
            LogUtils.logd(LOG_TAG, getTag() + TextCodec.decodeLabel(""));
            return;
        }

        final AdRecord config = owner.getCurrentRecord();
        if (config == null) {
            return;
        }
        if (!shouldHandle(config)) {
            return;
        }

        showAd();
    }

    @Override
    public void onResume() {
        // onResume does not consult the cooldown; it only needs an available slot and an accepted
        // record before it calls markShown.
        if (!owner.isAvailable()) {
            LogUtils.logd(LOG_TAG, getTag() + TextCodec.decodeLabel(""));
            return;
        }

        final AdRecord config = owner.getCurrentRecord();
        if (config == null) {
            return;
        }
        if (!shouldHandle(config)) {
            return;
        }

        LogUtils.logd(LOG_TAG, getTag() + TextCodec.decodeLabel(""));
        scheduler.markShown();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void showAd() {
        // The event is reported before the availability check, so a report goes out even when the
        // slot turns out to be unavailable.
        EventBuilder.create()
                .withCategory(TextCodec.decodeLabel(""))
                .withAction(getTag())
                .withSource(InsideGuideManager.getInstance(AdStatsUtils.getAppContext()).getCurrentPackageName())
                .report();

        if (!owner.isAvailable()) {
            LogUtils.logd(LOG_TAG, getTag() + TextCodec.decodeLabel(""));
            return;
        }
        LogUtils.logd(LOG_TAG, getTag() + TextCodec.decodeLabel(""));

        AdRecord record = owner.getCurrentRecord();
        if (record != null) {
            // Stamps the record with this handler's tag; when the record is null this step is
            // skipped and the showing flag is still cleared.
            record.recordTag(getTag());
        }
        owner.setShowing(false);
    }

    @Override
    public void onDestroy() {
        // Clears the cooldown state when the handler is destroyed.
        scheduler.reset();
    }
}
