/*
 * Record of one ad event for the stats SDK: a nested Builder gathers placement, request, unit,
 * operation, network, channel, page, result and free-form extras, and build copies them into an
 * object that offers only getters. In the builder the placement and request ids, operation,
 * network, union type, channel and success start as null, and the other text fields start as empty
 * strings. The extras map is passed over by reference, not copied.
 */
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

import java.util.HashMap;
import java.util.Map;

public final class UroiAdInfo {

    /**
     * 本次广告所在的坑位id
     **/
    private String placementId;
    /**
     * 请求id
     **/
    private String requestId;
    /**
     * 广告单元id
     **/
    private String adUnitId;
    /**
     * 联运广告操作类型
     **/
    private UROIAdEnum.Operate operate;
    /**
     * 广告名称
     **/
    private String adName;
    /**
     * 广告位置
     **/
    private String adPosition;
    /**
     * 联运广告的代理平台
     **/
    private UROIAdEnum.ADN adn;
    /**
     * 应用名称
     **/
    private String appName;
    /**
     * 区分 联运/自有
     **/
    private UROIAdEnum.UnionType unionType;
    /**
     * 广告id
     **/
    private String adId;
    /**
     * 该广告是 上游广告 还是 下游广告
     **/
    private UROIAdEnum.Channel channel;

    private String secondChannel;
    /**
     * 页面来源
     **/
    private String pageSource;
    /**
     * 是否成功
     **/
    private Boolean success;

    /**
     * 附加字段
     */
    private Map<String, Object> extras;

    /**
     * The extras reference is taken as is, so later putExtra calls on the same builder show up in
     * this object too.
     */
    private UroiAdInfo(Builder builder) {
        placementId = builder.placementId;
        requestId = builder.requestId;
        adUnitId = builder.adUnitId;
        operate = builder.operate;
        adName = builder.adName;
        adPosition = builder.adPosition;
        adn = builder.adn;
        appName = builder.appName;
        unionType = builder.unionType;
        adId = builder.adId;
        channel = builder.channel;
        pageSource = builder.pageSource;
        success = builder.success;
        extras = builder.extras;
    }

    public UROIAdEnum.UnionType getUnionType() {
        return unionType;
    }

    public String getSecondChannel() {
        return secondChannel;
    }

    public UROIAdEnum.Channel getChannel() {
        return channel;
    }

    public String getAdName() {
        return adName;
    }

    public String getPageSource() {
        return pageSource;
    }

    /**
     * Boxed, so null means the result was never set, apart from false.
     */
    public Boolean getSuccess() {
        return success;
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * Returns the stored map itself, so a caller can change this object's extras.
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public UROIAdEnum.Operate getOperate() {
        return operate;
    }

    public String getAdId() {
        return adId;
    }

    public String getAppName() {
        return appName;
    }

    public String getRequestId() {
        return requestId;
    }

    public UROIAdEnum.ADN getAdn() {
        return adn;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public static final class Builder {

        private String placementId = null;
        private String requestId = null;
        private String adUnitId = "";
        private UROIAdEnum.Operate operate = null;
        private String adName = "";
        private String adPosition = "";
        private UROIAdEnum.ADN adn = null;
        private String appName = "";
        private UROIAdEnum.UnionType unionType = null;
        private String adId = "";
        private UROIAdEnum.Channel channel = null;
        private String pageSource = "";
        private Boolean success = null;
        /**
         * Each builder gets its own map, so separate builders never share extras.
         */
        private Map<String, Object> extras = new HashMap<>();

        public Builder() {
        }

        public Builder setPlacementId(String val) {
            placementId = val;
            return this;
        }

        public Builder setAdName(String val) {
            adName = val;
            return this;
        }

        public Builder setSuccess(Boolean val) {
            success = val;
            return this;
        }

        public Builder setRequestId(String val) {
            requestId = val;
            return this;
        }

        public Builder setAdId(String val) {
            adId = val;
            return this;
        }

        /**
         * Values are strings though the map holds Object; a repeated key replaces the earlier
         * value.
         */
        public Builder putExtra(String key, String val) {
            extras.put(key, val);
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values; objects built from one
         * builder share its extras map.
         */
        public UroiAdInfo build() {
            return new UroiAdInfo(this);
        }

        public Builder setUnionType(UROIAdEnum.UnionType val) {
            unionType = val;
            return this;
        }

        public Builder setOperate(UROIAdEnum.Operate val) {
            operate = val;
            return this;
        }

        public Builder setPageSource(String val) {
            pageSource = val;
            return this;
        }

        public Builder setAdn(UROIAdEnum.ADN val) {
            adn = val;
            return this;
        }

        public Builder setAdPosition(String val) {
            adPosition = val;
            return this;
        }

        public Builder setAdUnitId(String val) {
            adUnitId = val;
            return this;
        }

        public Builder setChannel(UROIAdEnum.Channel val) {
            channel = val;
            return this;
        }

        public Builder setAppName(String val) {
            appName = val;
            return this;
        }
    }
}
