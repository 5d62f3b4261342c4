/*
 * Shows an interaction ad by handing the showing activity to nativeAdData, which must be a
 * MeishuRecyclerNativeAd or the cast throws, before calling renderNativeInteraction; everything
 * else comes from BaseInteractionAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class UmengInteractionAd extends BaseInteractionAd {

    public UmengInteractionAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionCodeBean,
        IAdListener listener, AdWorkerParams params, String appId) {
        super(context, adSource, positionCodeBean, listener, params, appId);
    }

    @Override
    public void doShow(Activity activity) {
        ((MeishuRecyclerNativeAd) nativeAdData).setActivity(activity);
        renderNativeInteraction(activity);
    }
}
