/* Stand-in for the Baidu ad SDK (com.baidu.mobads): a content feed request's options. */
package com.baidu.mobads.sdk.api;

/**
 * The builder's setters all write into one request, which build returns without copying, so a
 * setter called after build still changes it; only the user id can be read back.
 */
public class CPUAdRequest {

    private String customUserId;
    private CpuLpFontSize fontSize;
    private boolean darkMode;
    private String city;
    private int listScene;

    public String getCustomUserId() {
        return customUserId;
    }

    public static class Builder {

        private final CPUAdRequest request = new CPUAdRequest();

        public Builder setCustomUserId(String customUserId) {
            request.customUserId = customUserId;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize fontSize) {
            request.fontSize = fontSize;
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            request.darkMode = darkMode;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            request.city = city;
            return this;
        }

        public Builder setListScene(int listScene) {
            request.listScene = listScene;
            return this;
        }

        public CPUAdRequest build() {
            return request;
        }
    }
}
