/*
 * Ad loader that never loads an ad itself: once initialization finishes it records a load failure
 * and passes control to the next loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class NextSourceAdLoader extends AdLoader {


    public NextSourceAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem mConfig, IAdListener adListener, AdWorkerParams mAdWorkerParams, String name) {
        super(context, adSource, mConfig, adListener, mAdWorkerParams, name);
    }

    @Override
    protected void loadAfterInit() {
        // The failure statistic is recorded before loadNext hands control onward.
        loadFailStat(TextCodec.decodeLabel(""));
        loadNext();
    }

    /**
     * Left empty because this loader never holds an ad to show.
     */
    @Override
    protected void doShow(Activity activity) {

    }
}
