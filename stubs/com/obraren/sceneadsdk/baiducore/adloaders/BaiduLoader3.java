/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk) Baidu plug-in: one of its loaders (see BaiduAdLoader). */
package com.obraren.sceneadsdk.baiducore.adloaders;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class BaiduLoader3 extends BaiduAdLoader {

    public BaiduLoader3(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener,
            AdWorkerParams params, String sceneAdId) {
        super(context, source, item, listener, params, sceneAdId);
    }
}
