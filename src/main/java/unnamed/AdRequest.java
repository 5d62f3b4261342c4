/*
 * An immutable ad request made through its Builder, holding an ad position id, the listener for
 * its events and AdWorker params, each null if the builder never set it.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 广告请求：广告位id和回调
 */
public class AdRequest {
    private final String codeId;
    private final IAdListener listener;
    private final AdWorkerParams params;

    /**
     * Copies the builder's fields, so later builder calls do not change a request already built.
     */
    private AdRequest(Builder builder) {
        this.codeId = builder.codeId;
        this.listener = builder.listener;
        this.params = builder.params;
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public String getCodeId() {
        return codeId;
    }

    public IAdListener getListener() {
        return listener;
    }

    public static class Builder {
        private String codeId;
        private IAdListener listener;
        private AdWorkerParams params;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** the ad position id: the same id as the code id */
        public Builder setAdPositionId(String adPositionId) {
            // Both setters write the same field, so whichever is called last wins.
            return setCodeId(adPositionId);
        }

        public Builder setParams(AdWorkerParams params) {
            this.params = params;
            return this;
        }

        public Builder setListener(IAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Runs no checks, and can be called again to build more requests from the same builder.
         */
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
