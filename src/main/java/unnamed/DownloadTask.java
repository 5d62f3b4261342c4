package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An app a page offers for download: its item key, package, download URL, version and status.
 * Its id is its package name (the name its file and status go by).
 */
public class DownloadTask {

    private String itemUk;
    private String packageName;
    private String downloadUrl;
    private String version;
    private String status;

    public String getId() {
        return packageName;
    }

    public void setItemUk(String itemUk) {
        this.itemUk = itemUk;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("itemUk", itemUk);
        json.put("packageName", packageName);
        json.put("downloadUrl", downloadUrl);
        json.put("status", status);
        return json;
    }
}
