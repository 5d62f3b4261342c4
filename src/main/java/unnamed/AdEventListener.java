package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * Hears an interactive (Hudong) ad: loaded, clicked, closed or failed.
 */
public interface AdEventListener {

    void onAdLoaded(HdAdData data);

    void onAdClick();

    void onClose();

    void onFail(String message);
}
