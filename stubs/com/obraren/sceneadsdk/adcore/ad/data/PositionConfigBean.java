/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the configuration of one ad position, as its
 * server would send it (JSON): the network slots to try, in order.
 */
package com.obraren.sceneadsdk.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

public class PositionConfigBean {

    private String adPositionId;
    private List<PositionConfigItem> adConfig = new ArrayList<>();
    private boolean cache;

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    /** One network slot: its source type, ad type, slot id, bidding property (5 = bidding) and price. */
    public static class PositionConfigItem {

        private String adPlatform;
        private int adType;
        private String adId;
        private String placementId;
        private int property;
        private double ecpm;
        private boolean useIcon;

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getPlacementId() {
            return placementId;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }
    }
}
