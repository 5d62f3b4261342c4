/*
 * Models a configuration document that fastjson deserializes into an outer object with two
 * optional sections, one for desktop interstitial settings and one for free-video settings, the
 * latter nesting another interstitial block. Every scalar setting is kept as a String exactly as
 * received, so callers must parse numbers themselves. The toString methods build readable text
 * from labels supplied by TextCodec.decodeLabel.
 */
package com.obraren.business.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.TextCodec;

public class WiFiCommonConfigBeans {


    /**
     * 应用桌面插屏配置
     */
    @JSONField
    public PlaqueAdBean appTableScreenConfig;

    /**
     * 免费视频配置
     */
    @JSONField
    public FreeVideoConfigBean freeVideoConfig;

    /**
     * Returns null when the JSON had no such section.
     */
    public PlaqueAdBean getAppTableScreenConfig() {
        return appTableScreenConfig;
    }

    public FreeVideoConfigBean getFreeVideoConfig() {
        return freeVideoConfig;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(TextCodec.decodeLabel(""));

        // A missing section is skipped entirely rather than printed as null.
        if (appTableScreenConfig != null){
            stringBuilder.append(TextCodec.decodeLabel(""));
            stringBuilder.append(appTableScreenConfig.toString());
            // This trailing label is emitted only after the first section, so output with only the
            // video section has none before it.
            stringBuilder.append(TextCodec.decodeLabel(""));
        }

        if (freeVideoConfig != null){
            stringBuilder.append(TextCodec.decodeLabel(""));
            stringBuilder.append(freeVideoConfig.toString());
        }
        // The closing label is appended whether or not either section was present, so an empty
        // object still yields the opening and closing labels.
        stringBuilder.append(TextCodec.decodeLabel(""));

        return stringBuilder.toString();
    }

    /**
     * 插屏广告配置
     */
    public static class PlaqueAdBean {
        /**
         * 停留时长
         */
        @JSONField
        public String stayTime;

        /**
         * 浏览页数
         */
        @JSONField
        public String openNum;

        /**
         * 换一换次数
         */
        @JSONField
        public String changeNum;

        /**
         * 最大展示次数
         */
        @JSONField
        public String maxNum;

        /**
         * 展示间隔时间
         */
        @JSONField
        public String intervalTime;

        @Override
        public String toString() {
            // Null fields print as "null" through string concatenation; each value is followed by
            // a single quote.
            return TextCodec.decodeLabel("") + stayTime + "'" +
                    TextCodec.decodeLabel("") + openNum + "'" +
                    TextCodec.decodeLabel("") + changeNum + "'" +
                    TextCodec.decodeLabel("") + maxNum + "'" +
                    TextCodec.decodeLabel("") + intervalTime + "'}";
        }
    }


    /**
     * 免费视频配置
     */
    public static class FreeVideoConfigBean {
        /**
         * 广告次数
         */
        @JSONField
        public String adNum;

        /**
         * 插屏广告
         */
        @JSONField
        public PlaqueAdBean appTableScreenConfig;

        /**
         * 推送次数
         */
        @JSONField
        public String pushNum;

        /**
         * 推送时间
         */
        @JSONField
        public String pushTimer;

        /**
         * 弹窗时间
         */
        @JSONField
        public String popupTimer;

        /**
         * 弹窗次数
         */
        @JSONField
        public String popupNum;

        public String getAdNum() {
            return adNum;
        }

        public String getPopupNum() {
            return popupNum;
        }

        public String getPopupTimer() {
            return popupTimer;
        }

        public String getPushNum() {
            return pushNum;
        }

        public String getPushTimer() {
            return pushTimer;
        }

        @Override
        public String toString() {
            // Prints the five scalar settings only; the nested appTableScreenConfig is left out of
            // this text.
            return TextCodec.decodeLabel("") + adNum + "'" +
                    TextCodec.decodeLabel("") + pushNum + "'" +
                    TextCodec.decodeLabel("") + pushTimer + "'" +
                    TextCodec.decodeLabel("") + popupTimer + "'" +
                    TextCodec.decodeLabel("") + popupNum + "'}";
        }
    }


}
