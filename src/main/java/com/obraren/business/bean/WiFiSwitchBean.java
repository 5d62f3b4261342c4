/*
 * Carries a set of feature switches that fastjson fills from JSON, each kept as the raw String
 * sent rather than a boolean, so its meaning is left to callers comparing the value.
 */
package com.obraren.business.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.TextCodec;

public class WiFiSwitchBean {
    /**
     * 总开关
     */
    @JSONField
    public String switchStatus;

    /**
     * 壁纸时间加倍
     */
    @JSONField
    public String wallpaperTimeDoubled;

    /**
     * 壁纸时间减半
     */
    @JSONField
    public String wallpaperHAlved;

    /**
     * 免费视频
     */
    @JSONField
    public String freeVideoPush;

    /**
     * 应用桌面插屏
     */
    @JSONField
    public String appTableScreen;

    /**
     * 摇一摇红包
     */
    @JSONField
    public String shakePacket;

    public String getAppTableScreen() {
        return appTableScreen;
    }

    public String getFreeVideoPush() {
        return freeVideoPush;
    }

    public String getShakePacket() {
        return shakePacket;
    }

    /**
     * Returns the raw string, or null when the key was absent.
     */
    public String getSwitchStatus() {
        return switchStatus;
    }

    public String getWallpaperHAlved() {
        return wallpaperHAlved;
    }

    public String getWallpaperTimeDoubled() {
        return wallpaperTimeDoubled;
    }

    @Override
    public String toString() {
        // Renders five of the switches with labels from TextCodec.decodeLabel; shakePacket is not
        // included, and null switches print as "null".
        return TextCodec.decodeLabel("") + switchStatus + "'" +
                TextCodec.decodeLabel("") + wallpaperTimeDoubled + "'" +
                TextCodec.decodeLabel("") + wallpaperHAlved + "'" +
                TextCodec.decodeLabel("") + freeVideoPush + "'" +
                TextCodec.decodeLabel("") + appTableScreen + "'}";
    }
}
