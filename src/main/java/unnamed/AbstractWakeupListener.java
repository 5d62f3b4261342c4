/*
 * Tracks whether a wakeup callback has fired and reports it. onWakeup sets a flag that isWakeup
 * reads, sends a statistics event carrying the subclass's getType value, and in debug builds shows
 * a toast naming the type and the host package. trackEvent wraps the value in a one-key JSON
 * object for StatisticsManager. Subclasses supply getType and setEnable.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.services.function.FunctionWakeup;
import com.obraren.sceneadsdk.base.utils.device.DeviceUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONObject;

/**
 * 唤醒相关的监听抽象
 *
 */
abstract class AbstractWakeupListener implements FunctionWakeup.Listener {
    
    @Override
    public void wakeupOther() {
    
    }
    
    /**
     * Only onWakeup writes this, and only to true, so once set it stays set.
     */
    private boolean woken = false;
    
    public boolean isWakeup() {
        return woken;
    }
    
    @Override
    public void onWakeup() {
        woken = true;
        //上传事件统计
        this.trackEvent(TextCodec.decodeLabel(""), getType());
        Context context = SceneAdSdk.getApplication();
        if (SceneAdSdk.isDebug() && context != null) {
            //debug下显示Toast提示
            AdToast.show(context, getType() + TextCodec.decodeLabel("") + DeviceUtils.describePackage(context
                    , context.getPackageName()));
        }
    }
    
    protected final void trackEvent(String eventName, String value) {
        Application application = SceneAdSdk.getApplication();
        // Without an Application there is no StatisticsManager to reach, so the event is dropped
        // without error.
        if (application == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(TextCodec.decodeLabel(""), value);
            StatisticsManager.getInstance(application)
                    .trackEvent(eventName, jsonObject);
        } catch (Exception e) {
            // JSON and statistics failures are logged and swallowed, so onWakeup never throws from
            // tracking.
            LogUtils.loge(null, e);
        }
    }
    
    protected abstract String getType();

    public abstract void setEnable(boolean enable);
}
