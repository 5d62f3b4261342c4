/*
 * Base for ad loaders that need an Activity. The constructor resolves one from the given context,
 * or falls back to the top activity. Subclasses call checkActivityContext before loading, so a
 * missing Activity ends this loader and moves on to the next source. The resolved activity also
 * decides whether caching is offered, and notifyShowFailed passes show failures with detail to
 * listeners that accept it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 必须传入Activity上下文的广告基类
 *
 */
public abstract class AbstractActivityAdLoader extends AdLoader {
    public Activity activity;

    public int errorCode = -100;
    public String errorMessage = "未知错误";

    public AbstractActivityAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        // If the context does not resolve to an Activity, the current top activity is used
        // instead; activity may still end up null, and the rest of the class treats that as
        // unusable.
        if ((activity = ActivityUtils.getActivityByContext(context)) == null) {
            activity = ActivityUtils.getTopActivity();
        }

    }

    @Override
    public boolean isSupportCache() {
        // Caching is offered only when an Activity was resolved.
        return activity != null;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    public boolean checkActivityContext() {
        if (activity == null) {
            LogUtils.logi(AD_LOG_TAG, "Bingomobi不支持使用非Activity类型的context！");
            // With no Activity the chain advances to the next source before the failure is
            // recorded, and the false result tells the caller to stop its own load.
            loadNext();
            loadFailStat("Bingomobi不支持使用非Activity类型的context！");
            if (SceneAdSdk.getParams().isDebug()) {
                Toast.makeText(context, "广告位 " + sceneAdId + " Bingomobi不支持使用非Activity类型的context！", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    /**
     * 通知广告展示失败回调
     */
    public void notifyShowFailed(int errorCode, String errorMsg) {
        if (adListener != null) {
            // Listeners implementing IAdListener2 receive the code and message; plain listeners
            // get only the no-argument callback, so the detail is lost for them.
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errorCode, errorMsg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }



}
