/* Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): which ad position an AdWorker asks for, and from where. */
package com.obraren.sceneadsdk.base.common.ad;

public class SceneAdRequest {

    private final String adId;
    private String sceneId;
    private SceneAdPath position;

    public SceneAdRequest(String adId) {
        this.adId = adId;
    }

    public SceneAdRequest(String adId, SceneAdPath position) {
        this.adId = adId;
        this.position = position;
    }

    public String getAdId() {
        return adId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    /** The ad position id (the statistics' ad placement). */
    public String getPosition() {
        return adId;
    }
}
