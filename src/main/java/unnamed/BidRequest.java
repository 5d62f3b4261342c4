/*
 * Models an outgoing bid request as plain public fields that fastjson maps to short JSON keys
 * through @JSONField, so the Java names can differ from the wire names. The top level holds the
 * request id, impressions, app, device, extension data and an optional currency list, and nested
 * static classes describe each part. Fields marked @Nullable may be left unset, and boxed types
 * such as Integer and Boolean are used there so null stays distinct from zero or false.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.app.TextCodec;

import java.util.List;

public class BidRequest {

    @JSONField(name = "id")
    public String requestId;
    @JSONField(name = "imp")
    public List<Impression> impressions;
    @JSONField(name = "app")
    public App app;
    @JSONField(name = "device")
    public Device device;
    @JSONField(name = "ext")
    public ExtInfo ext;
    /**
     * fastjson leaves out null fields by default, so a null list drops the cur key unless the
     * serializer is configured otherwise.
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;


    /**
     * One slot being bid on; video is optional and carries the size and duration limits.
     */
    public static class Impression {
        @JSONField(name = "id")
        public String impressionId;
        @JSONField(name = "tagid")
        public String tagId;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;
        @JSONField(name = "video")
        @Nullable
        public VideoSpec video;

        public static class VideoSpec {
            /**
             * 视频尺寸
             */
            @JSONField(name = "w")
            public int w;
            @JSONField(name = "h")
            public int h;

            /**
             * 视频时长
             */
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;
            /**
             * Both duration bounds are boxed, so either can be left null and omitted instead of
             * being sent as 0.
             */
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
        }
    }

    public static class App {
        /**
         * 媒体id
         */
        @JSONField(name = "id")
        public String appId;
        @JSONField(name = "bundle")
        public String bundle;
        @JSONField(name = "name")
        @Nullable
        public String name;
    }

    public static class Device {
        /**
         * 浏览器ua
         */
        @JSONField(name = "ua")
        public String userAgent;
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "ipv6")
        public String ipv6;
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;
        @JSONField(name = "language")
        @Nullable
        public String language;
        /**
         * Primitive int, so it is always serialized, as 0 if never assigned.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "make")
        @Nullable
        public String make;
        /**
         * 手机型号
         */
        @JSONField(name = "model")
        @Nullable
        public String model;
        /**
         * 操作系统
         */
        @JSONField(name = "os")
        @Nullable
        public String os = TextCodec.decodeLabel("");
        @JSONField(name = "osv")
        @Nullable
        public String osVersion;
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;
        /**
         * Primitive ints, sent as 0 when unset.
         */
        @JSONField(name = "w")
        public int w;
        @JSONField(name = "h")
        public int h;
        @JSONField(name = "ifa")
        public String advertisingId;
        @JSONField(name = "ext")
        public DeviceExt ext;

        public static class Geo {
            @JSONField(name = "country")
            public String country;
            /**
             * Coordinates are kept as strings and go out under the keys long and lat.
             */
            @JSONField(name = "long")
            public String longitude;
            @JSONField(name = "lat")
            public String latitude;


        }

        /**
         * Extra device identifiers nested under the device's ext key; only timeZone is marked
         * optional.
         */
        public static class DeviceExt {
            @JSONField(name = "android_id")
            public String androidId;
            @JSONField(name = "oaid")
            public String oaid;
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }

    /**
     * Request-level extensions whose Boolean flags are boxed, so an unknown capability can stay
     * null instead of being reported as false.
     */
    public static class ExtInfo {
        @JSONField(name = "buyer_id")
        public String buyerId;
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String openSdkVersion;
    }
}
