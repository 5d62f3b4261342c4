/*
 * Models a bid request as public fields that fastjson reads and writes under the short JSON keys
 * given in each JSONField annotation. The top level carries the request id, an auction type, a
 * list of impressions, and nested App, User and Device objects, and each impression may hold a
 * Banner size. Fields marked Nullable may be left null. Device.os starts from a TextCodec-decoded
 * default rather than null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.TextCodec;

import java.util.List;

public class BidRequest2 {

    @JSONField(name = "id")
    public String id;
    /**
     * Serialized under the key at as a plain int, so it is 0 whenever the caller never sets it.
     */
    @JSONField(name = "at")
    public int auctionType;
    /**
     * Each Impression becomes one element of the imp array.
     */
    @JSONField(name = "imp")
    public List<Impression> imp;
    /**
     * 媒体信息
     */
    @JSONField(name = "app")
    public App app;
    /**
     * 用户信息
     */
    @JSONField(name = "user")
    public User user;
    /**
     * 设备信息
     */
    @JSONField(name = "device")
    public Device device;

    /**
     * The app's id and version go under id and ver, and the Nullable ext object may be left out.
     */
    public static class App {
        @JSONField(name = "id")
        public String appId;
        @JSONField(name = "ver")
        public String version;
        /**
         * 扩展信息
         */
        @JSONField(name = "ext")
        @Nullable
        public AppExt ext;

        public static class AppExt {
            /**
             * Has no JSONField annotation, so fastjson keys it by the Java field name extValue.
             */
            public int extValue;
        }

    }

    public static class User {
        @JSONField(name = "buyeruid")
        public String buyerUid;

    }

    /**
     * The int fields devicetype, w and h default to 0 when unset, while the string fields stay
     * null unless assigned, except os.
     */
    public static class Device {
        /**
         * 设备类型
         */
        @JSONField(name = "devicetype")
        public int deviceType;
        /**
         * 手机型号
         */
        @JSONField(name = "model")
        @Nullable
        public String model;
        /**
         * 制造商
         */
        @JSONField(name = "make")
        @Nullable
        public String make;
        /**
         * user_ua
         */
        @JSONField(name = "ua")
        public String userAgent;
        /**
         * 广告设备id
         */
        @JSONField(name = "ifa")
        public String ifa;
        /**
         * Nothing in this class computes these four identifier fields, so callers assign them as
         * finished strings.
         */
        @JSONField(name = "didmd5")
        public String didMd5;
        @JSONField(name = "didsha1")
        public String didSha1;
        @JSONField(name = "dpidmd5")
        public String dpidMd5;
        @JSONField(name = "Dpidsha1")
        public String dpidSha1;
        /**
         * 用户ip v4
         */
        @JSONField(name = "ip")
        public String ip;
        /**
         * 用户ip v6
         */
        @JSONField(name = "ipv6")
        public String ipv6;
        /**
         * Carries no JSONField annotation, so it is keyed by its Java name deviceFlags instead of
         * a short key.
         */
        public int deviceFlags;
        /**
         * 设备宽
         */
        @JSONField(name = "w")
        public int screenWidth;
        /**
         * 设备高
         */
        @JSONField(name = "h")
        public int screenHeight;
        /**
         * 操作系统
         */
        @JSONField(name = "os")
        @Nullable
        public String os = TextCodec.decodeLabel("");
        /**
         * 操作系统版本
         */
        @JSONField(name = "osv")
        @Nullable
        public String osVersion;
        /**
         * 运营商代码
         */
        @JSONField(name = "mccmnc")
        @Nullable
        public String mccmnc;
        /**
         * 当前系统语言
         */
        @JSONField(name = "language")
        @Nullable
        public String language;

    }

    /**
     * Both placement_id and tagid are sent as separate keys, and the floor price travels as a
     * string next to its currency code.
     */
    public static class Impression {

        @JSONField(name = "placement_id")
        public String placementId;

        /**
         * IMP单元id
         */
        @JSONField(name = "id")
        public String impId;
        /**
         * 广告位id
         */
        @JSONField(name = "tagid")
        public String tagId;
        /**
         * 底价
         */
        @JSONField(name = "bidfloor")
        public String bidFloor;
        /**
         * 底价货币
         */
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;
        @JSONField(name = "banner")
        public Banner banner;
        /**
         * 广告sdk名字
         */
        @JSONField(name = "displaymanager")
        public String displayManager;
        /**
         * 广告sdk 版本
         */
        @JSONField(name = "displaymanagerver")
        public String displayManagerVersion;

        public static class Banner {
            /**
             * Height and width are ints, so an unset banner size is sent as 0 by 0.
             */
            @JSONField(name = "h")
            public int height;
            @JSONField(name = "w")
            public int width;
        }


    }

}
