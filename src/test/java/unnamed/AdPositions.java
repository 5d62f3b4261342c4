package unnamed;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.umengcore.UmengSource;

import java.util.Collections;

/** Test helper: gives an ad position one slot of the Umeng plug-in, as the server's position config would. */
public final class AdPositions {

    private AdPositions() {
    }

    public static void configure(String position, int adType, String slotId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(new UmengSource().getSourceType());
        item.setAdType(adType);
        item.setAdId(slotId);
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(Collections.singletonList(item));
        AdWorker.setPositionConfig(position, config);
    }
}
