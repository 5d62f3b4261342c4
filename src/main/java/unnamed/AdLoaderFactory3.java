/*
 * Picks an ad loader for one ad source and ad position. The source type must match a single
 * decoded label, and then the position's ad type selects which loader class is built. Every loader
 * gets the same six constructor arguments, so callers receive an AdLoader without knowing its
 * concrete class. Any other source type, or an ad type outside 2 to 9, yields null, which callers
 * must handle.
 */
package unnamed;

import android.content.Context;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader2;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader3;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader5;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader8;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduType2Loader;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduType6Loader;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduType7Loader;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduType9Loader;

public class AdLoaderFactory3 {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorker, AdWorkerParams params, String strategyPrefix) {
        // Null inputs fall back to an empty type and -1, so they reach the null return below
        // instead of throwing.
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }

        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }

        // The hash comparison runs first, as in a compiled string switch. The equals call still
        // decides, so a hash match alone never selects a loader.
        if (sourceType.hashCode() == 93498907 && sourceType.equals(TextCodec.decodeLabel(""))) {


            // Case labels and class-name suffixes don't line up one to one: ad type 4 builds the
            // class ending in 8, and ad type 8 builds the one ending in 2. Edits must follow the
            // case labels, not the suffixes.
            switch (adType) {
                case 2:
                    return new BaiduType2Loader(context, adSource, positionConfigItem, adWorker, params, strategyPrefix);
                case 3:
                    return new BaiduLoader3(context, adSource, positionConfigItem, adWorker, params, strategyPrefix);
                case 4:
                    return new BaiduLoader8(context, adSource, positionConfigItem, adWorker, params, strategyPrefix);
                case 5:
                    return new BaiduLoader5(context, adSource, positionConfigItem, adWorker, params, strategyPrefix);
                case 6:
                    return new BaiduType6Loader(context, adSource, positionConfigItem, adWorker, params, strategyPrefix);
                case 7:
                    return new BaiduType7Loader(context, adSource, positionConfigItem, adWorker, params, strategyPrefix);
                case 8:
                    return new BaiduLoader2(context, adSource, positionConfigItem, adWorker, params, strategyPrefix);
                case 9:
                    return new BaiduType9Loader(context, adSource, positionConfigItem, adWorker, params, strategyPrefix);
                default:
                    return null;
            }
        }
        return null;
    }
}
