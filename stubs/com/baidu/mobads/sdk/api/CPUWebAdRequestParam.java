/* Stand-in for the Baidu ad SDK (com.baidu.mobads): a content page request's options. */
package com.baidu.mobads.sdk.api;

/**
 * The builder's setters all fill one param, which build returns without copying; of its options,
 * only the user id and dark mode can be read back.
 */
public class CPUWebAdRequestParam {

    private String customUserId;
    private CpuLpFontSize fontSize;
    private boolean darkMode;
    private String city;

    public String getCustomUserId() {
        return customUserId;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public static class Builder {

        private final CPUWebAdRequestParam param = new CPUWebAdRequestParam();

        public Builder setCustomUserId(String customUserId) {
            param.customUserId = customUserId;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize fontSize) {
            param.fontSize = fontSize;
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            param.darkMode = darkMode;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            param.city = city;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return param;
        }
    }
}
