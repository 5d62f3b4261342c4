/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): an own-network ad that offers an app. */
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data;

public class ZhikeAdData {

    private final long id;
    private final String positionId;
    private final int planId;
    private final String packageName;
    private final String downloadUrl;

    public ZhikeAdData(long id, String positionId, int planId, String packageName, String downloadUrl) {
        this.id = id;
        this.positionId = positionId;
        this.planId = planId;
        this.packageName = packageName;
        this.downloadUrl = downloadUrl;
    }

    public long getId() {
        return id;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPlanId() {
        return planId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
