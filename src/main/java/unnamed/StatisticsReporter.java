/*
 * Turns ad lifecycle data into JSON events: requests, cache fills, impressions, clicks, rewards
 * and closes. Each event is merged with a device snapshot plus per-call network, city and time
 * values, then passed to an event writer. Public static report methods fill a fresh JSONObject,
 * most of them through fillAdBeanFields, which starts by calling fillPositionFields. They then
 * call sendEvent on a single lazily created instance. That instance holds commonParams, an
 * unmodifiable map built once at construction and copied into every payload by buildPayload.
 * sendEvent also forwards two chosen event names to ThirdPartyStatistics, while postEvent goes
 * through recordEvent, which only writes locally.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.controller.AsyncWriteEventDBGCtrl;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdConfigCenter;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.ReportBean;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ServiceManager;
import com.obraren.sceneadsdk.base.utils.DeviceIdUtils;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.sensorsdata.StatisticsDataAUtils;
import com.obraren.sceneadsdk.statistics.third_party.ThirdPartyStatistics;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报工具
 */
public class StatisticsReporter {

    /**
     * Log tag for the debug output in buildPayload and reportAdRequestWithCode. It is public and
     * not final, so any code can reassign it and change where later debug lines appear.
     */
    public static String TAG = TextCodec.decodeLabel("");

    /**
     * Result code to accepted message text, read only by isCodeAllowed. The static block fills it
     * once at class load, and nothing in this class writes to it afterwards.
     */
    private static final Map<Integer, String> CODE_MESSAGES = new HashMap<>();

    static {
        // Each stored text takes one of three forms, as isCodeAllowed reads it: a single message,
        // several messages joined by a decoded separator, or an empty text that accepts any
        // message for that code.
        CODE_MESSAGES.put(310001, TextCodec.decodeLabel(""));
        CODE_MESSAGES.put(40021, TextCodec.decodeLabel(""));
        CODE_MESSAGES.put(40006, TextCodec.decodeLabel(""));
        CODE_MESSAGES.put(40004, TextCodec.decodeLabel(""));
        CODE_MESSAGES.put(40003, TextCodec.decodeLabel(""));
        CODE_MESSAGES.put(20001, TextCodec.decodeLabel(""));
        CODE_MESSAGES.put(6000, TextCodec.decodeLabel(""));
        CODE_MESSAGES.put(5004, TextCodec.decodeLabel(""));
        CODE_MESSAGES.put(200, "");
    }

    /**
     * Device and app values shared by every event this instance sends. The map is unmodifiable, so
     * buildPayload copies it into a new JSONObject for each event instead of changing it.
     */
    private final Map<String, Object> commonParams;

    {
        // The instance initializer runs before the constructor body, so the first getInstance call
        // pays for the package, display and Android ID lookups. SceneAdSdk.getApplication() must
        // already return a usable application at that point.
        commonParams = buildDeviceInfo();
    }


    /**
     * Holder idiom: the JVM initializes this nested class only on the first getInstance call, and
     * class initialization is serialized. The instance is therefore created exactly once, even if
     * several threads report at the same moment.
     */
    private static class SingletonHolder {
        private final static StatisticsReporter INSTANCE = new StatisticsReporter();
    }

    private static StatisticsReporter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * fastjson serializes the bean through a ClassPropertyFilter bound to its runtime class. The
     * result is reparsed as an org.json JSONObject, because buildPayload merges org.json objects.
     * If reparsing throws, the stack trace is printed and no event is sent. A null bean throws at
     * getClass().
     */
    public static void reportBeanJson(ReportBean reportBean) {

        String reportBeanJson = JSON.toJSONString(reportBean, new ClassPropertyFilter(reportBean.getClass()), new SerializerFeature[0]);
        try {
            JSONObject jsonObject = new JSONObject(reportBeanJson);
            getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bean is ignored. The payload is exactly what fillAdBeanFields writes, with no
     * event-specific fields added.
     */
    public static void reportAdBean(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        fillAdBeanFields(statisticsAdBean, jsonObject);

        getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);
    }

    /**
     * 获取code码和消息是否匹配
     */
    private static boolean isCodeAllowed(int code, String msg) {
        // Returns true only when the code is a known key and msg matches its stored text. Unknown
        // codes always fail. Example: stored text "a<sep>b" is split on the separator and each
        // piece is compared exactly, so msg "b" passes and msg "c" fails.
        if (CODE_MESSAGES.containsKey(code)) {
            String codeMessages = CODE_MESSAGES.get(code);

            // TextUtils.isEmpty treats null and "" alike, so an empty stored text acts as a
            // wildcard and accepts any msg, including null.
            if (TextUtils.isEmpty(codeMessages)) {
                return true;
            }

            if (codeMessages != null) {
                // String.split reads its argument as a regular expression, so the decoded
                // separator is matched as a pattern. Comparisons are exact and case-sensitive, and
                // a null msg never matches in this branch.
                if (codeMessages.contains(TextCodec.decodeLabel(""))) {
                    String[] splitMsg = codeMessages.split(TextCodec.decodeLabel(""));

                    for (String s : splitMsg) {
                        boolean equals = s.equals(msg);

                        if (equals) {
                            return true;
                        }
                    }
                } else {
                    // Single-message form: the whole stored text must equal msg exactly.
                    // equals(null) returns false, so a null msg fails.
                    return codeMessages.equals(msg);
                }
            }
        }
        // Reached for codes missing from CODE_MESSAGES, and for a split list with no matching
        // piece.
        return false;
    }


    /**
     * 广告加载上报
     *
     * @param adRequestTake 广告请求耗时
     */
    public static void reportCachePlacement(StatisticsAdBean statisticsAdBean, long adRequestTake) {
        // Builds the cache-placement event: position fields, then source, layer and pricing
        // fields, then a side-by-side record of the cached and current placements. The request
        // duration comes from the adRequestTake argument, not from the bean. Sentinel values drop
        // their keys instead of sending the sentinel.
        JSONObject jsonObject = new JSONObject();
        try {
            // fillPositionFields catches its own JSONException, so a failure there leaves some
            // position keys missing while the fields below are still written.
            fillPositionFields(statisticsAdBean, jsonObject);

            //广告源ID
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getSourceId());
            //广告位ID
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getPlacementId());
            //分层ID
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStgId());
            //分层名称
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStgName());

            //人群包ID
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getCrowdId());
            //广告模块
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdModule());
            //广告模块名称
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdModuleName());

            //分层类型
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStgType());
            //广告源价格
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdEcpm());
            //广告源真实价格
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdEcpmReveal());
            //填充次数
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getFillCount());
            //单元展示次数间隔
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getUnitRequestNum());
            //请求单元周期
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getUnitRequestType());
            //优先级
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getPriority());
            //源权重
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getWeight());
            //层级内最优化等待
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStratifyBestWaiting());
            //广告开始请求的时间戳
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStartRequestTime());
            //广告结束请求的时间戳
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getFinishRequestTime());
            //广告请求耗时
            jsonObject.put(TextCodec.decodeLabel(""), adRequestTake);

            //sessionId
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getSessionId());
            //缓存广告位ID
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getCachePlacementId());
            //缓存广告源id
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getCacheSourceId());
            //缓存广告源价格
            if (statisticsAdBean.getCachePlacementEcpm() != -1) {
                // -1 means the cached price is not set. In that case the key is left out rather
                // than sent as -1. The current price below follows the same rule.
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getCachePlacementEcpm());
            }
            //缓存广告源优先级
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getCachePlacementPriority());
            //当前广告位ID
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getCurrentPlacementId());
            //当前广告源id
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getCurrentSourceId());

            //当前广告源价格
            if (statisticsAdBean.getCurrentPlacementEcpm() != -1) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getCurrentPlacementEcpm());
            }

            //当前广告源优先级
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getCurrentPlacementPriority());

            //缓存耗时
            if (statisticsAdBean.getCacheTake() > 0) {
                // Only a positive duration is written. For example, getCacheTake() returning 0 or
                // a negative value leaves the key out completely.
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getCacheTake());
            }

            // The send call sits inside the try, so a JSONException from any earlier put abandons
            // the whole event and nothing is written.
            getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * A small timing and config event with no position or ad fields. The config result code is
     * sent as a raw value.
     */
    public static void reportAdRequestTime(StatisticsAdBean statisticsAdBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStartRequestTime());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getFinishRequestTime());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdRequestTake());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getConfigResultCode());

            // The config group from AdConfigCenter and the group-package flag from SceneAdSdk
            // params are read at send time, not cached.
            jsonObject.put(TextCodec.decodeLabel(""), AdConfigCenter.getInstance().getConfigGroup());
            //是否支持分组上报事件
            jsonObject.put(TextCodec.decodeLabel(""), SceneAdSdk.getParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The send call sits after the catch, so a failed put still sends an event containing the
        // keys added before the failure.
        getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);
    }


    /**
     * Copies commonParams, then adds the network name, city and a timestamp, then merges the
     * caller's extraParam. After the merge it writes a network flag, the network name again and a
     * constant true flag. JSONObject.put replaces existing keys, so these last writes win over any
     * same-named key the merge brought in.
     */
    private JSONObject buildPayload(String eventName, JSONObject extraParam) throws JSONException {

        // JSONObject(Map) copies the entries into a new object, so later puts never reach the
        // shared commonParams map.
        JSONObject deviceInfoJson = new JSONObject(this.commonParams);

        // The network name is read for every event, so it reflects the connection at send time
        // rather than at startup.
        String networkName = NetworkTypeHelper.getNetworkName(SceneAdSdk.getApplication());

        deviceInfoJson.put(TextCodec.decodeLabel(""), networkName);

        ISdkConfigService configService = ServiceManager.getService(ISdkConfigService.class);
        deviceInfoJson.put(TextCodec.decodeLabel(""), configService.getCity());
        // Timestamp.toString formats the current local time as yyyy-mm-dd hh:mm:ss.fffffffff.
        deviceInfoJson.put(TextCodec.decodeLabel(""), new Timestamp(System.currentTimeMillis()).toString());

        //合并事件属性
        StatisticsDataAUtils.mergeJSONObject(extraParam, deviceInfoJson);
        // A boolean that is true only when the network name equals a fixed decoded label. It is
        // written after the merge so extraParam cannot override it.
        deviceInfoJson.put(TextCodec.decodeLabel(""), networkName.equals(TextCodec.decodeLabel("")));
        //网络环境
        deviceInfoJson.put(TextCodec.decodeLabel(""), networkName);

        deviceInfoJson.put(TextCodec.decodeLabel(""), true);

        // Debug logging only; the returned payload is the same either way. Event names starting
        // with a decoded prefix log just the caller's fields. All other names log the fully merged
        // payload.
        if (SceneAdSdk.isDebug()) {
            JSONObject json = new JSONObject();

            if (eventName.startsWith(TextCodec.decodeLabel(""))) {
                json.put(eventName, extraParam);
            } else {
                json.put(eventName, deviceInfoJson);
            }

            LogUtils.logd(TAG, JsonUtils.formatJson(json.toString()));
        }

        // The returned object is new for each call, so sendEvent and recordEvent can hand it off
        // without copying.
        return deviceInfoJson;
    }

    /**
     * Shared body for most ad events: position fields first, then source, mediation, layer and
     * creative fields. Optional strings are written only when TextUtils.isEmpty is false, so
     * missing creative data leaves no key instead of an empty value. A JSONException is printed
     * and stops filling at that field. Keys already added stay, and callers cannot tell that the
     * fill was cut short.
     */
    private static void fillAdBeanFields(StatisticsAdBean statisticsAdBean, JSONObject jsonObject) {
        fillPositionFields(statisticsAdBean, jsonObject);
        try {
            //广告源ID
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getSourceId());
            //广告位ID
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getPlacementId());
            //聚合方
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getMediation());
            //聚合方id
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getMediationId());
            //分层ID
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStgId());
            //分层名称
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStgName());

            //人群包ID
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getCrowdId());
            //广告模块
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdModule());
            //广告模块名称
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdModuleName());

            //分层类型
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStgType());

            //层级内最优化等待
            long stratifyBestWaiting = statisticsAdBean.getStratifyBestWaiting();
            // -1 means the in-layer best-waiting time is unset, so the key is left out.
            if (stratifyBestWaiting != -1) {
                jsonObject.put(TextCodec.decodeLabel(""), stratifyBestWaiting);
            }

            if (!TextUtils.isEmpty(statisticsAdBean.getAderIds())) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAderIds());
            }

            //app名称
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppName())) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdAppName());
            }
            //app包名
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppPackageName())) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdAppPackageName());
            }
            //开发者
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppDeveloperName())) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdReflectionAbnormalClassName())) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdReflectionAbnormalClassName());
            }
            //广告主
            if (!TextUtils.isEmpty(statisticsAdBean.getAdvertiser())) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdvertiser());
            }
            //素材标题
            if (!TextUtils.isEmpty(statisticsAdBean.getAdTitle())) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdTitle());
            }
            //素材描述
            if (!TextUtils.isEmpty(statisticsAdBean.getAdDesc())) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdDesc());
            }

            //图片链接
            if (!TextUtils.isEmpty(statisticsAdBean.getAdIcon())) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdIcon());
            }
            //缩略图
            if (!TextUtils.isEmpty(statisticsAdBean.getAdImage())) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdImage());
            }
            // The promotion price is an object value, so null (not a -1 sentinel) marks it as
            // absent.
            if (statisticsAdBean.getPromotionPrdEcpm() != null) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getPromotionPrdEcpm());
            }

            //广告源价格
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdEcpm());
            //广告源真实价格
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdEcpmReveal());
            //广告类型
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdType());

            // The style name is optional and is sent only when present. The numeric style below is
            // always written.
            String extAdStyleName = statisticsAdBean.getAdStyleName();
            if (!TextUtils.isEmpty(extAdStyleName)) {
                jsonObject.put(TextCodec.decodeLabel(""), extAdStyleName);
            }

            //广告样式
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdStyle());
            //广告显示方式
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdMode());
            //优先级
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getPriority());
            //源权重
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getWeight());
            //sessionId
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getSessionId());

            // The SDK version code is gated on the version name. Both keys appear together only
            // when the name is non-empty, even if a code is available.
            String adSdkVersionName = statisticsAdBean.getAdSdkVersionName();
            if (!TextUtils.isEmpty(adSdkVersionName)) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdSdkVersionCode());
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdSdkVersionName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Goes through recordEvent, so the event is written locally but never forwarded to
     * ThirdPartyStatistics, whatever its name.
     */
    public static void postEvent(String eventName, JSONObject jsonObject) {
        getInstance().recordEvent(eventName, jsonObject);
    }


    /**
     * Builds the same field set as reportAdBean, reportAdEvent and reportAdDefault. The event name
     * given to sendEvent is the only other input.
     */
    public static void reportAdBasic(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();

        fillAdBeanFields(statisticsAdBean, jsonObject);

        getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);
    }

    /**
     * 聚合层填充广告展示
     */
    public static void reportAdPoolImpression(StatisticsAdBean statisticsAdBean) {

        // Adds impression type and order, request timestamps, the ad-pool position ID when it is
        // non-null, and the impression duration. It also adds the winning ad-pool cache price
        // unless that price is the -1 sentinel.
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();

        try {
            fillAdBeanFields(statisticsAdBean, jsonObject);
            //广告展示状态
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getImpressionType());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getImpressionOrder());

            //广告开始请求的时间戳
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStartRequestTime());
            //广告结束请求的时间戳
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getFinishRequestTime());

            if (statisticsAdBean.getAdpoolAdposId() != null) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdpoolAdposId());
            }

            //广告展示耗时
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdImpressionTake());

            // -1 marks no winning ad-pool cache price, and the key is then left out.
            if (statisticsAdBean.getWinAdPoolCachePlacementEcpm() != -1) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getWinAdPoolCachePlacementEcpm());
            }

            getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 激励视频 - 发放奖励事件
     */
    public static void reportAdReward(StatisticsAdBean statisticsAdBean) {
        // Adds the unit request count and cycle type, the request timestamps and the reward
        // duration. reportAdRewardClose, reportAdClose and reportAdClick use the same pattern with
        // their own duration getter.
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();

        try {
            fillAdBeanFields(statisticsAdBean, jsonObject);

            //广告单元展示间隔数
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getUnitRequestNum());

            //广告单元周期类型
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getUnitRequestType());

            //广告开始请求的时间戳
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStartRequestTime());
            //广告结束请求的时间戳
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getFinishRequestTime());
            //发放奖励耗时
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdRewardTake());

            // Inside the try, so a failed put drops the event.
            getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 激励视频 - 奖励关闭事件
     */
    public static void reportAdRewardClose(StatisticsAdBean statisticsAdBean) {
        // Same structure as reportAdReward, but the last field is the reward-close duration.
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();

        try {
            fillAdBeanFields(statisticsAdBean, jsonObject);

            //广告单元展示间隔数
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getUnitRequestNum());

            //广告单元周期类型
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getUnitRequestType());

            //广告开始请求的时间戳
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStartRequestTime());
            //广告结束请求的时间戳
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getFinishRequestTime());
            //奖励关闭耗时
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdRewardCloseTake());

            getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 广告常用事件上报
     */
    public static void reportAdEvent(StatisticsAdBean statisticsAdBean) {
        // A null bean is ignored. Otherwise only the fillAdBeanFields output is sent.
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();

        fillAdBeanFields(statisticsAdBean, jsonObject);

        getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);
    }

    /**
     * Writes position identifiers, the real-or-virtual position pair, position type, show and
     * price limits, config-group flags and load mode. When a user service with WeChat login data
     * is available, it also adds the current IP and city from that login result. Every ad event
     * built here or through fillAdBeanFields carries these keys.
     */
    private static void fillPositionFields(StatisticsAdBean statisticsAdBean, JSONObject jsonObject) {
        try {
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getPositionId());

            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdPosId());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdPosDbId());

            String vAdPosId = statisticsAdBean.getvAdPosId();
            // Virtual position fallback. If vAdPosId is null or empty, the virtual ID and name
            // keys take the real getAdPosId() and getAdPosName(). If it is, say, "v1", they take
            // "v1" and getvAdPosName() instead.
            if (TextUtils.isEmpty(vAdPosId)) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdPosId());

                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdPosName());
            } else {
                jsonObject.put(TextCodec.decodeLabel(""), vAdPosId);
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getvAdPosName());
            }


            // Written whatever the branch above chose, so the real position name is always present
            // alongside the virtual pair.
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdPosName());

            //配置广告位置类型
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdPositionType());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdPositionTypeName());

            //展现限制
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getShowLimit());
            //广告位ecpm阀值
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getEcpmLimit());
            jsonObject.put(TextCodec.decodeLabel(""), AdConfigCenter.getInstance().getConfigGroup());
            //是否支持分组上报事件
            jsonObject.put(TextCodec.decodeLabel(""), SceneAdSdk.getParams().isSupportGroupPackages());
            //加载模式
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getLoadMode());

            // If the service or its login result is missing, the IP and city keys are skipped and
            // the rest of the payload is kept.
            IUserService userService = ServiceManager.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                if (wxUserInfo != null) {
                    String currentIp = wxUserInfo.getCurrentIp();
                    String currentCity = wxUserInfo.getCurrentCity();
                    // With org.json, putting a null value removes the key, so a null IP or city
                    // results in the key being absent.
                    jsonObject.put(TextCodec.decodeLabel(""), currentIp);
                    jsonObject.put(TextCodec.decodeLabel(""), currentCity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds the unit request count and cycle type, the request timestamps and the close duration,
     * following the same pattern as reportAdReward.
     */
    public static void reportAdClose(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();

        try {
            fillAdBeanFields(statisticsAdBean, jsonObject);

            //广告单元展示间隔数
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getUnitRequestNum());

            //广告单元周期类型
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getUnitRequestType());

            //广告开始请求的时间戳
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStartRequestTime());
            //广告结束请求的时间戳
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getFinishRequestTime());
            //广告关闭耗时
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdCloseTake());

            getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Same field set as reportAdBean. A null bean is ignored.
     */
    public static void reportAdDefault(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();

        fillAdBeanFields(statisticsAdBean, jsonObject);

        getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);
    }


    /**
     * Adds the caller's code and msg to the ad fields, along with impression type and order,
     * timing, the ad-pool position ID and cache price when present, and today's and total
     * impression counts.
     */
    public static void reportAdImpressionResult(StatisticsAdBean statisticsAdBean, int code, String msg) {

        if (statisticsAdBean == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            fillAdBeanFields(statisticsAdBean, jsonObject);

            jsonObject.put(TextCodec.decodeLabel(""), code);
            jsonObject.put(TextCodec.decodeLabel(""), msg);
            //广告展示状态
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getImpressionType());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getImpressionOrder());

            //广告开始请求的时间戳
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStartRequestTime());
            //广告结束请求的时间戳
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getFinishRequestTime());

            if (statisticsAdBean.getAdpoolAdposId() != null) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdpoolAdposId());
            }

            //广告展示耗时
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdImpressionTake());

            // The price is compared against the float -1F sentinel. When it matches, the key is
            // left out.
            if (statisticsAdBean.getAdPoolCachePlacementEcpm() != -1F) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdPoolCachePlacementEcpm());
            }

            //今日展示次数
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getTodayImpTimes());
            //总共展示次数
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getTotalImpTimes());

            // The same payload is sent under one event name when code is exactly 200 and under
            // another for every other code.
            if (code == 200) {
                getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);
            } else {
                getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Delegates entirely to DeviceIdUtils. This class keeps no copy of the ID.
     */
    public static String getDeviceId() {
        return DeviceIdUtils.getDeviceId();
    }


    /**
     * Position fields plus layer, crowd, module, config result code and message, timing and
     * session ID. There is no null check before the fields are read.
     */
    public static void reportAdRequestResult(StatisticsAdBean statisticsAdBean) {

        JSONObject jsonObject = new JSONObject();

        try {
            fillPositionFields(statisticsAdBean, jsonObject);

            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStgType());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStgId());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStgName());

            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getCrowdId());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdModule());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdModuleName());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getConfigResultCode());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getConfigResultMessage());

            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStartRequestTime());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getFinishRequestTime());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdRequestTake());

            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getSessionId());


        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Outside the try, so a failed put still sends the keys written before it.
        getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);
    }


    /**
     * 广告源请求结果
     */
    public static void reportAdRequestWithCode(StatisticsAdBean statisticsAdBean, int code, String msg) {
        // Has three outcomes. If the bean is not flagged for source-request upload, the event is
        // never sent and is only logged in debug. If the layer type equals a decoded label and
        // isCodeAllowed rejects the code and msg, it is likewise only logged. Otherwise it is
        // sent. Example: for that layer type with code 40004 and a msg not stored for it, the
        // event is dropped.
        if (statisticsAdBean == null) {
            return;
        }
        // This flag check comes before the code filter, so unflagged beans are dropped regardless
        // of their code.
        if (!statisticsAdBean.isSourceRequestUpload()) {
            if (SceneAdSdk.isDebug()) {
                try {
                    JSONObject adResultJsonObject = new JSONObject();

                    fillAdBeanFields(statisticsAdBean, adResultJsonObject);

                    adResultJsonObject.put(TextCodec.decodeLabel(""), code);
                    adResultJsonObject.put(TextCodec.decodeLabel(""), msg);
                    //广告开始请求的时间戳
                    adResultJsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStartRequestTime());
                    //广告结束请求的时间戳
                    adResultJsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getFinishRequestTime());
                    //广告请求耗时
                    adResultJsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdRequestTake());

                    // Debug-only wrapper: a decoded label under one key and the would-be payload
                    // under another. It goes to LogUtils only and is never written as an event.
                    JSONObject topJsonObject = new JSONObject();
                    topJsonObject.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
                    topJsonObject.put(TextCodec.decodeLabel(""), adResultJsonObject);

                    LogUtils.logd(TAG, JsonUtils.formatJson(topJsonObject.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // The code filter applies only to this one layer type. Every other type sends any code and
        // msg.
        if (statisticsAdBean.getStgType().equals(TextCodec.decodeLabel(""))) {
            boolean codeAllowed = isCodeAllowed(code, msg);
            if (!codeAllowed) {

                if (SceneAdSdk.isDebug()) {
                    try {
                        JSONObject adResultJsonObject = new JSONObject();

                        fillAdBeanFields(statisticsAdBean, adResultJsonObject);

                        adResultJsonObject.put(TextCodec.decodeLabel(""), code);
                        adResultJsonObject.put(TextCodec.decodeLabel(""), msg);
                        //广告开始请求的时间戳
                        adResultJsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStartRequestTime());
                        //广告结束请求的时间戳
                        adResultJsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getFinishRequestTime());
                        //广告请求耗时
                        adResultJsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdRequestTake());

                        JSONObject topJsonObject = new JSONObject();
                        topJsonObject.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
                        topJsonObject.put(TextCodec.decodeLabel(""), adResultJsonObject);

                        LogUtils.logd(TAG, JsonUtils.formatJson(topJsonObject.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                return;
            }
        }

        // Reached for flagged beans that passed or skipped the filter. The fields match the
        // debug-logged form exactly.
        JSONObject adResultJsonObject = new JSONObject();
        try {
            fillAdBeanFields(statisticsAdBean, adResultJsonObject);

            adResultJsonObject.put(TextCodec.decodeLabel(""), code);
            adResultJsonObject.put(TextCodec.decodeLabel(""), msg);
            //广告开始请求的时间戳
            adResultJsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStartRequestTime());
            //广告结束请求的时间戳
            adResultJsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getFinishRequestTime());
            //广告请求耗时
            adResultJsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdRequestTake());
            // Inside the try, so a failed put drops the event.
            getInstance().sendEvent(TextCodec.decodeLabel(""), adResultJsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once per instance from the initializer. Many values are stored twice under two
     * different decoded keys, including system version, platform info, model, app version name,
     * screen size and Android ID. The map is wrapped as unmodifiable before it is returned.
     */
    private Map<String, Object> buildDeviceInfo() {
        Map<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        deviceInfo.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        String systemVersion = Build.VERSION.RELEASE;
        // A null Build.VERSION.RELEASE is replaced with a decoded fallback, so both version keys
        // always exist.
        deviceInfo.put(TextCodec.decodeLabel(""), systemVersion != null ? systemVersion : TextCodec.decodeLabel(""));
        deviceInfo.put(TextCodec.decodeLabel(""), systemVersion != null ? systemVersion : TextCodec.decodeLabel(""));
        deviceInfo.put(TextCodec.decodeLabel(""), StatisticsDataAUtils.getPlatformInfo());
        deviceInfo.put(TextCodec.decodeLabel(""), StatisticsDataAUtils.getPlatformInfo());
        deviceInfo.put(TextCodec.decodeLabel(""), Build.BRAND);

        String model = Build.MODEL;
        // A null or empty model falls back to a decoded value. Otherwise the model is trimmed
        // before it is stored.
        if (TextUtils.isEmpty(model)) {
            deviceInfo.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
            deviceInfo.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        } else {
            deviceInfo.put(TextCodec.decodeLabel(""), model.trim());
            deviceInfo.put(TextCodec.decodeLabel(""), model.trim());
        }

        try {
            // If the package lookup throws anything, all three version entries are skipped and the
            // map has no app version keys.
            PackageInfo packageInfo = SceneAdSdk.getApplication().getPackageManager().getPackageInfo(SceneAdSdk.getApplication().getPackageName(), 0);
            deviceInfo.put(TextCodec.decodeLabel(""), packageInfo.versionName);
            deviceInfo.put(TextCodec.decodeLabel(""), packageInfo.versionCode);
            deviceInfo.put(TextCodec.decodeLabel(""), packageInfo.versionName);
        } catch (Exception e) {
            // Ignore
        }

        // DisplayMetrics sizes are the starting values. They stay as the result if the window
        // lookup below fails.
        DisplayMetrics displayMetrics = SceneAdSdk.getApplication().getResources().getDisplayMetrics();
        int screenWidthInPixels = displayMetrics.widthPixels;
        int screenHeightInPixels = displayMetrics.heightPixels;

        try {
            // On API 17 and above, getRealSize overwrites the sizes with the full display size.
            // The rotation and both sizes are then passed to StatisticsDataAUtils to produce the
            // stored width and height.
            WindowManager windowManager = (WindowManager) SceneAdSdk.getApplication().getSystemService(TextCodec.decodeLabel(""));
            Display display = windowManager.getDefaultDisplay();
            int screenDirection = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point outPoint = new Point();
                display.getRealSize(outPoint);
                screenWidthInPixels = outPoint.x;
                screenHeightInPixels = outPoint.y;
            }
            deviceInfo.put(TextCodec.decodeLabel(""), StatisticsDataAUtils.getScreenWidth(screenDirection, screenWidthInPixels, screenHeightInPixels));
            deviceInfo.put(TextCodec.decodeLabel(""), StatisticsDataAUtils.getScreenHeight(screenDirection, screenWidthInPixels, screenHeightInPixels));
            deviceInfo.put(TextCodec.decodeLabel(""), StatisticsDataAUtils.getScreenWidth(screenDirection, screenWidthInPixels, screenHeightInPixels));
            deviceInfo.put(TextCodec.decodeLabel(""), StatisticsDataAUtils.getScreenHeight(screenDirection, screenWidthInPixels, screenHeightInPixels));
        } catch (Exception e) {
            // If any exception occurs in the window path, the same four keys receive the
            // DisplayMetrics sizes without any rotation handling.
            deviceInfo.put(TextCodec.decodeLabel(""), screenWidthInPixels);
            deviceInfo.put(TextCodec.decodeLabel(""), screenHeightInPixels);
            deviceInfo.put(TextCodec.decodeLabel(""), screenWidthInPixels);
            deviceInfo.put(TextCodec.decodeLabel(""), screenHeightInPixels);
        }

        String androidID = Machine.getDeviceAndroidId(SceneAdSdk.getApplication());
        // The Android ID keys are added only for a non-empty ID. Otherwise both are absent.
        if (!TextUtils.isEmpty(androidID)) {
            deviceInfo.put(TextCodec.decodeLabel(""), androidID);
            deviceInfo.put(TextCodec.decodeLabel(""), androidID);
        }

        deviceInfo.put(TextCodec.decodeLabel(""), SceneAdSdk.getPrdid());
        deviceInfo.put(TextCodec.decodeLabel(""), 636);
        deviceInfo.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        deviceInfo.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        deviceInfo.put(TextCodec.decodeLabel(""), TextCodec.decodeLabel(""));
        // The unmodifiable wrapper means any attempt to change commonParams later throws, which
        // keeps every event's base data identical.
        return Collections.unmodifiableMap(deviceInfo);
    }

    /**
     * 广告位请求事件上报
     */
    public static void reportAdPosRequest(StatisticsAdBean statisticsAdBean) {
        // Sends only the position ID, session ID and config-group flags. It has no null check, and
        // the send sits after the catch, so partial data is still sent.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdPosId());
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getSessionId());
            jsonObject.put(TextCodec.decodeLabel(""), AdConfigCenter.getInstance().getConfigGroup());
            //是否支持分组上报事件
            jsonObject.put(TextCodec.decodeLabel(""), SceneAdSdk.getParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);
    }


    /**
     * 点击广告
     */
    public static void reportAdClick(StatisticsAdBean statisticsAdBean) {

        // Adds the unit count and cycle type, timestamps, the ad-pool position ID when non-null,
        // and the click duration.
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();

        try {
            fillAdBeanFields(statisticsAdBean, jsonObject);

            //广告单元展示间隔数
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getUnitRequestNum());

            //广告单元周期类型
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getUnitRequestType());
            //广告开始请求的时间戳
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStartRequestTime());
            //广告结束请求的时间戳
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getFinishRequestTime());


            if (statisticsAdBean.getAdpoolAdposId() != null) {
                jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdpoolAdposId());
            }
            //广告点击耗时
            jsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdClickTake());

            getInstance().sendEvent(TextCodec.decodeLabel(""), jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends the ad fields, timing and a status code with no msg. No upload flag or code filter is
     * applied, unlike reportAdRequestWithCode.
     */
    public static void reportAdRequestWithStatus(StatisticsAdBean statisticsAdBean, int code) {

        if (statisticsAdBean == null) {
            return;
        }
        JSONObject adResultJsonObject = new JSONObject();

        try {
            fillAdBeanFields(statisticsAdBean, adResultJsonObject);

            //广告开始请求的时间戳
            adResultJsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getStartRequestTime());
            //广告结束请求的时间戳
            adResultJsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getFinishRequestTime());
            //广告请求耗时
            adResultJsonObject.put(TextCodec.decodeLabel(""), statisticsAdBean.getAdRequestTake());

            adResultJsonObject.put(TextCodec.decodeLabel(""), code);

            getInstance().sendEvent(TextCodec.decodeLabel(""), adResultJsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * Builds the payload and hands it to the event writer. For two specific event names it then
     * forwards the same payload object to ThirdPartyStatistics. A JSONException from buildPayload
     * is swallowed without a log line, so that event is lost silently.
     */
    public void sendEvent(String eventName, JSONObject extraParam) {
        try {
            JSONObject payload = buildPayload(eventName, extraParam);
            AsyncWriteEventDBGCtrl.getInstance(SceneAdSdk.getApplication()).writeEvent(eventName, payload);

            // Forwarding runs only after the local write has been requested. For other event names
            // the payload is only written locally.
            if (eventName.equals(TextCodec.decodeLabel("")) || eventName.equals(TextCodec.decodeLabel(""))) {
                ThirdPartyStatistics.getInstance().execUpload(SceneAdSdk.getApplication(), eventName, payload);
            }
        } catch (JSONException e) {
            //Ignored
        }

    }


    /**
     * Same as sendEvent without the third-party forwarding. JSONException is swallowed here as
     * well.
     */
    public void recordEvent(String eventName, JSONObject extraParam) {
        try {
            JSONObject payload = buildPayload(eventName, extraParam);

            AsyncWriteEventDBGCtrl.getInstance(SceneAdSdk.getApplication()).writeEvent(eventName, payload);
        } catch (JSONException e) {
            //Ignored
        }


    }


    /**
     * Private, so only SingletonHolder creates an instance. The initializer that builds
     * commonParams runs before this empty body.
     */
    private StatisticsReporter() {
    }
}
