/*
 * Reuses the BannerExpressAdapter loading and showing path and changes only the express height
 * passed to the parent's machinery.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class DelayedAdWorker extends BannerExpressAdapter {



    public DelayedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfigItem, adListener, params, positionId);
        // This runs after super(...), so 45 replaces any height the parent constructor assigned
        // before this worker does anything else.
        mExpressHeight = 45;


    }
}
