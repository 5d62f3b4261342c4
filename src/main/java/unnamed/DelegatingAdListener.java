/*
 * Forwards each AdEventListener callback unchanged to a wrapped listener. When the delegate is
 * null, every callback does nothing.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;

public class DelegatingAdListener implements AdEventListener {

    /**
     * Set once in the constructor and may be null, which is why every forwarding method checks it
     * first.
     */
    private final AdEventListener delegate;

    public DelegatingAdListener(AdEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdClick() {
        if (this.delegate != null) {
            this.delegate.onAdClick();
        }
    }

    @Override
    public void onClose() {
        if (this.delegate != null) {
            this.delegate.onClose();
        }
    }

    @Override
    public void onFail(String message) {
        if (this.delegate != null) {
            this.delegate.onFail(message);
        }
    }

    @Override
    public void onAdLoaded(HdAdData data) {
        if (this.delegate != null) {
            this.delegate.onAdLoaded(data);
        }
    }
}
