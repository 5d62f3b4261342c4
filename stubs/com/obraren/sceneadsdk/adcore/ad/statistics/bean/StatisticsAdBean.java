/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): what an ad loader records about its ad for the statistics. */
package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

public class StatisticsAdBean {

    private String adAppName;
    private String adAppDeveloperName;
    private String adAppPackageName;
    private String adDesc;
    private String adTitle;
    private String adReflectionAbnormalClassName;

    public String getAdAppName() {
        return adAppName;
    }

    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
    }

    public String getAdAppDeveloperName() {
        return adAppDeveloperName;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdReflectionAbnormalClassName() {
        return adReflectionAbnormalClassName;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }

    private double adPoolCachePlacementEcpm;

    public double getAdPoolCachePlacementEcpm() {
        return adPoolCachePlacementEcpm;
    }

    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) {
        this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm;
    }

    // What the loaders record about a request; getters only: this host's loaders fill none of them.
    private long startRequestTime;
    private long finishRequestTime;
    private long adRequestTake;
    private long cacheTake;
    private long stratifyBestWaiting;
    private long adImpressionTake;
    private long adRewardTake;
    private long adRewardCloseTake;
    private long adCloseTake;
    private long adClickTake;
    private int fillCount;
    private int unitRequestNum;
    private int priority;
    private int weight;
    private int configResultCode;
    private int impressionType;
    private int impressionOrder;
    private int cachePlacementPriority;
    private int currentPlacementPriority;
    private int adPositionType;
    private int showLimit;
    private int ecpmLimit;
    private int loadMode;
    private int adType;
    private int adStyle;
    private int adMode;
    private int adSdkVersionCode;
    private int todayImpTimes;
    private int totalImpTimes;
    private String sourceId;
    private String placementId;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String adModule;
    private String adModuleName;
    private String stgType;
    private String sessionId;
    private String cachePlacementId;
    private String cacheSourceId;
    private String currentPlacementId;
    private String currentSourceId;
    private String mediation;
    private String mediationId;
    private String aderIds;
    private String advertiser;
    private String adIcon;
    private String adImage;
    private String adStyleName;
    private String adSdkVersionName;
    private String adpoolAdposId;
    private String positionId;
    private String adPosId;
    private String adPosDbId;
    private String vAdPosId;
    private String vAdPosName;
    private String adPosName;
    private String adPositionTypeName;
    private String configResultMessage;
    private String unitRequestType;
    private boolean sourceRequestUpload;
    private Double promotionPrdEcpm;
    private double adEcpm;
    private double adEcpmReveal;
    private double cachePlacementEcpm = -1;
    private double currentPlacementEcpm = -1;
    private double winAdPoolCachePlacementEcpm = -1;

    public long getStartRequestTime() {
        return startRequestTime;
    }

    public long getFinishRequestTime() {
        return finishRequestTime;
    }

    public long getAdRequestTake() {
        return adRequestTake;
    }

    public long getCacheTake() {
        return cacheTake;
    }

    public long getStratifyBestWaiting() {
        return stratifyBestWaiting;
    }

    public long getAdImpressionTake() {
        return adImpressionTake;
    }

    public long getAdRewardTake() {
        return adRewardTake;
    }

    public long getAdRewardCloseTake() {
        return adRewardCloseTake;
    }

    public long getAdCloseTake() {
        return adCloseTake;
    }

    public long getAdClickTake() {
        return adClickTake;
    }

    public int getFillCount() {
        return fillCount;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    public int getConfigResultCode() {
        return configResultCode;
    }

    public int getImpressionType() {
        return impressionType;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public int getCachePlacementPriority() {
        return cachePlacementPriority;
    }

    public int getCurrentPlacementPriority() {
        return currentPlacementPriority;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public int getAdType() {
        return adType;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdMode() {
        return adMode;
    }

    public int getAdSdkVersionCode() {
        return adSdkVersionCode;
    }

    public int getTodayImpTimes() {
        return todayImpTimes;
    }

    public int getTotalImpTimes() {
        return totalImpTimes;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public String getStgType() {
        return stgType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCachePlacementId() {
        return cachePlacementId;
    }

    public String getCacheSourceId() {
        return cacheSourceId;
    }

    public String getCurrentPlacementId() {
        return currentPlacementId;
    }

    public String getCurrentSourceId() {
        return currentSourceId;
    }

    public String getMediation() {
        return mediation;
    }

    public String getMediationId() {
        return mediationId;
    }

    public String getAderIds() {
        return aderIds;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getAdIcon() {
        return adIcon;
    }

    public String getAdImage() {
        return adImage;
    }

    public String getAdStyleName() {
        return adStyleName;
    }

    public String getAdSdkVersionName() {
        return adSdkVersionName;
    }

    public String getAdpoolAdposId() {
        return adpoolAdposId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String getAdPosDbId() {
        return adPosDbId;
    }

    public String getvAdPosId() {
        return vAdPosId;
    }

    public String getvAdPosName() {
        return vAdPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getConfigResultMessage() {
        return configResultMessage;
    }

    public String getUnitRequestType() {
        return unitRequestType;
    }

    public boolean isSourceRequestUpload() {
        return sourceRequestUpload;
    }

    public Double getPromotionPrdEcpm() {
        return promotionPrdEcpm;
    }

    public double getAdEcpm() {
        return adEcpm;
    }

    public double getAdEcpmReveal() {
        return adEcpmReveal;
    }

    public double getCachePlacementEcpm() {
        return cachePlacementEcpm;
    }

    public double getCurrentPlacementEcpm() {
        return currentPlacementEcpm;
    }

    public double getWinAdPoolCachePlacementEcpm() {
        return winAdPoolCachePlacementEcpm;
    }
}
