/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): an app download offered by a reward ad, and
 * its status (0 downloaded, 1 installed, -1 failed, -2 cancelled).
 */
package com.obraren.sceneadsdk.adcore.ad.reward_download.data;

public class RewardDownloadData {

    private final String taskId;
    private final String downloadType;
    private final String packageName;
    private final String appName;
    private int status;

    public RewardDownloadData(String taskId, String downloadType, String packageName, String appName) {
        this.taskId = taskId;
        this.downloadType = downloadType;
        this.packageName = packageName;
        this.appName = appName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getDownloadType() {
        return downloadType;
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
