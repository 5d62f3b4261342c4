/*
 * Chooses and builds the AdLoader for one ad source and position. When the source's type equals
 * the label from TextCodec.decodeLabel, the position's ad type picks a concrete loader, and each
 * loader gets the same six arguments. Every other case returns null, so callers must handle a null
 * loader.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * @Description 广告源加载器工厂
 */
public class AdLoaderFactory {

    /**
     * A null adSource or positionConfigItem does not throw here. They fall back to source type ""
     * and ad type -1. Because -1 matches no case, a null positionConfigItem always gives null.
     */
    public static AdLoader create(Context context, AdSource adSource,
                           PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // Only this one source type is handled. Ad types 1 to 7 and 9 map to loaders; ad type 8 or
        // any other value falls to default. For example, a matching source with ad type 8 returns
        // null.
        if (sourceType.equals(com.obraren.app.TextCodec.decodeLabel(""))) {
            switch (adType){
                case 1:
                    return new RewardVideoSource(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                case 2:
                    return new KsInterstitialAdSource(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                case 3:
                    return new KsFullScreenVideoAdapter(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                case 4:
                    return new FeedAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                case 5:
                    return new DrawAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                case 6:
                    return new ContentAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                case 7:
                    return new FeedImageWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                case 9:
                    return new AdType9Worker(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
                default:
                    break;
            }
        }
        return null;
    }

}
