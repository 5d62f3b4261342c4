package unnamed;

import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 广告请求：广告位id和回调
 */
public class AdRequest {
    private final String codeId;
    private final IAdListener listener;

    private AdRequest(Builder builder) {
        this.codeId = builder.codeId;
        this.listener = builder.listener;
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

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setListener(IAdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
