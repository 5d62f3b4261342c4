/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): the path (entry) and position (page)
 * a reward or ad request comes from.
 */
package com.obraren.sceneadsdk.base.common.ad;

public class SceneAdPath implements java.io.Serializable {

    private String path;
    private String position;

    public SceneAdPath() {
    }

    public SceneAdPath(String path, String position) {
        this.path = path;
        this.position = position;
    }

    public String getPath() {
        return path;
    }

    public String getPosition() {
        return position;
    }

    public void setEntryPoint(String entryPoint) {
        this.path = entryPoint;
    }

    public void setPrimaryPath(String primaryPath) {
        this.path = primaryPath;
    }

    public void setPageId(String pageId) {
        this.position = pageId;
    }

    public void setSecondaryPath(String secondaryPath) {
        this.position = secondaryPath;
    }
}
