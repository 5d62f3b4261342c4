/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not served): the state of an app download that a
 * reward ad started. Only the members the project calls.
 */
package com.obraren.sceneadsdk.adcore.ad.reward_download.data;

public class RewardDownloadData {
    private String taskId;
    private String packageName;
    private String appName;
    private int status;

    public String getTaskId() {
        return taskId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
