/*
 * Drives the Sensors Data analytics SDK through static methods. init picks the server URL from the
 * provider router, registers properties sent with every event, installs before- and after-track
 * callbacks, enables auto-tracking and records the install. Collection starts disabled unless init
 * receives enableDebugModel true; startDataCollection enables it, identifies the user and fetches
 * remote properties. The sanitized remote properties become super properties. Rejected property
 * names or values are queued in the shared pendingErrors list and replayed as events two seconds
 * after a successful fetch.
 */
package com.obraren.tool.statistics;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.obraren.app.TextCodec;
import com.obraren.tool.network.NetworkTokenManager;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.ConfigStore;
import com.obraren.tool.utils.DebugUtils;
import com.obraren.tool.utils.MainThreadScheduler;
import com.obraren.tool.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppIdHelper;
import unnamed.DeviceIdHelper;
import unnamed.PrdInfoReporter;

public class StatisticsTracker {

    private static final String TAG = StatisticsTracker.class.getSimpleName();
    private static final String PREFS_KEY = TextCodec.decodeLabel("");
    /**
     * Preference flag that defaults to true. init clears it after writing the one-time profile
     * properties.
     */
    private static final String FIRST_LAUNCH_KEY = TextCodec.decodeLabel("");

    /**
     * Shared across calls. validatePropertyName and sanitizeProperties append to it, and the
     * delayed replay in fetchRemoteConfig reads it without removing entries.
     */
    private static List<PropertyEntry> pendingErrors = new ArrayList<>();

    // 属性名命名规则的验证规则
    private static final Pattern KEY_PATTERN = Pattern.compile(TextCodec.decodeLabel(""), Pattern.CASE_INSENSITIVE);


    /**
     * Sends the type, the message only when it is non-empty, and the device SDK level as a string.
     * If building the properties throws, the error is printed and no event is tracked.
     */
    public static void trackExceptionEvent(String exceptionType, String exceptionMsg) {

        JSONObject properties = new JSONObject();
        try {

            properties.put(TextCodec.decodeLabel(""), exceptionType);
            if (!StringUtils.isEmpty(exceptionMsg)) {
                properties.put(TextCodec.decodeLabel(""), exceptionMsg);
            }
            properties.put(TextCodec.decodeLabel(""), String.valueOf(Build.VERSION.SDK_INT));

            SensorsDataAPI.sharedInstance().track(TextCodec.decodeLabel(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackCrashEvent(String vmVersion, String crashMsg) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(TextCodec.decodeLabel(""), vmVersion);
            if (!StringUtils.isEmpty(crashMsg)) {
                properties.put(TextCodec.decodeLabel(""), crashMsg);
            }
            properties.put(TextCodec.decodeLabel(""), String.valueOf(Build.VERSION.SDK_INT));
            SensorsDataAPI.sharedInstance().track(TextCodec.decodeLabel(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 配置远程属性
     */
    private static void fetchRemoteConfig(Context context) {
        // A null context skips the fetch, so neither the remote super properties nor the
        // pending-error replay happen.
        if (context == null) return;

        PrdInfoReporter.getInstance(context.getApplicationContext()).requestAppInfo(new IResponse<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onFailure(String errorMsg, String errorCode) {
                // Failures are only logged; nothing retries the request.
                ConfigStore.log(TextCodec.decodeLabel("") + errorMsg + TextCodec.decodeLabel("") + errorCode);
            }

            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject response) {
                // Sanitizing the response fills pendingErrors, so the replay scheduled next sees
                // this fetch's rejections.
                SensorsDataAPI.sharedInstance().registerSuperProperties(StatisticsTracker.sanitizeProperties(response));

                MainThreadScheduler.postDelayed(() -> {
                    try {
                        // One JSON object is reused; for each entry its two fields are overwritten
                        // before track2. A JSONException ends the loop for the remaining entries.
                        JSONObject entryData = new JSONObject();
                        for (PropertyEntry item : pendingErrors) {
                            entryData.put(TextCodec.decodeLabel(""), item.getKey());
                            entryData.put(TextCodec.decodeLabel(""), item.getValue());

                            StatisticsTracker.track2(TextCodec.decodeLabel(""), entryData);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }, 2000);
            }
        });
    }

    private static void trackInstall() {
        // Called once at the end of init.
        SensorsDataAPI.sharedInstance().trackInstallation(TextCodec.decodeLabel(""));
    }

    public static void track2(String eventName, JSONObject properties) {
        // An empty event name is dropped silently, and null properties become an empty object, so
        // callers may pass null.
        if (TextUtils.isEmpty(eventName)) return;
        if (properties == null) properties = new JSONObject();

        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public static void init(final Application application, boolean enableDebugModel, boolean enableLogModel) {
        // Chooses the debug or release server URL. The account provider has no null fallback here,
        // so it must resolve before init runs.
        final SAConfigOptions optionDefault = new SAConfigOptions(DebugUtils.isDebug() ? ProviderRouter.getInstance().getAccountProvider().getDebugServerUrl() : ProviderRouter.getInstance().getAccountProvider().getReleaseServerUrl());
        optionDefault.enableHeatMap(true);
        optionDefault.enableLog(enableLogModel);

        // Starting with collection disabled lets startDataCollection enable it later, after the
        // SDK is running.
        if (!enableDebugModel) {
            optionDefault.disableDataCollect();
        }

        SensorsDataAPI.startWithConfigOptions(application, optionDefault);
        if (enableDebugModel) {
            StatisticsTracker.startDataCollection(application);
        }
        String deviceUniqueId = DeviceIdHelper.getDeviceId(application);

        // Any exception in this block, such as a null provider or a JSON error, is swallowed. The
        // properties not yet registered are skipped, and init continues with the callbacks below.
        try {
            JSONObject profileProperties = new JSONObject();
            profileProperties.put(TextCodec.decodeLabel(""), ProviderRouter.getInstance().getAccountProvider().getAppKey());
            profileProperties.put(TextCodec.decodeLabel(""), deviceUniqueId);
            profileProperties.put(TextCodec.decodeLabel(""), AppUtils.getAppName());

            // The flag makes the one-time profile write happen only on the first launch that
            // reaches this line. profileSetOnce also leaves existing profile values untouched.
            if (PreferenceHelper.getBoolean(FIRST_LAUNCH_KEY, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profileProperties);
                PreferenceHelper.putBoolean(FIRST_LAUNCH_KEY, false);
            }

            // Registered as super properties, so every later event carries them. They include a
            // login flag that is true when the stored token is non-empty, and the app version code
            // once as a string and once as a number.
            JSONObject syncProperties = new JSONObject();
            syncProperties.put(TextCodec.decodeLabel(""), ProviderRouter.getInstance().getAccountProvider().getAppKey());
            syncProperties.put(TextCodec.decodeLabel(""), deviceUniqueId);
            syncProperties.put(TextCodec.decodeLabel(""), !TextUtils.isEmpty(NetworkTokenManager.getToken()));
            syncProperties.put(TextCodec.decodeLabel(""), ProviderRouter.getInstance().getConfigProvider().getPrdId());
            syncProperties.put(TextCodec.decodeLabel(""), AppConfig.getUrl());
            syncProperties.put(TextCodec.decodeLabel(""), String.valueOf(AppUtils.getAppVersionCode()));
            syncProperties.put(TextCodec.decodeLabel(""), deviceUniqueId);
            syncProperties.put(TextCodec.decodeLabel(""), AppUtils.getAppVersionCode());
            syncProperties.put(TextCodec.decodeLabel(""), StatisticsBuildConfig.VERSION_CODE);

            SensorsDataAPI.sharedInstance().registerSuperProperties(syncProperties);

        } catch (Exception exp) {

        }

        // Returning true keeps every event; the callback is used only for its side effect.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {

            /**
             * 数据采集之前的回调
             */
            @Override
            public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
                // For two event names, app info is reported at most once per calendar day.
                // Example: stored day 45, today day 46: report, flush after 300 ms, store 46.
                // Stored day 0 never equals a real day-of-year, so the first such event always
                // reports. Only the day-of-year is compared, so the same day a year later counts
                // as already reported.
                if (eventName.equals(TextCodec.decodeLabel("")) || eventName.equals(TextCodec.decodeLabel(""))) {
                    int needUpdateDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    if (needUpdateDay != PreferenceHelper.getInt(TextCodec.decodeLabel(""), 0)) {
                        PrdInfoReporter.getInstance(application).reportAppInfo();

                        MainThreadScheduler.postDelayed(() -> {
                            SensorsDataAPI.sharedInstance().flush();
                        }, 300);

                        // The day is stored right away, whether or not the report succeeds.
                        PreferenceHelper.putInt(TextCodec.decodeLabel(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    }
                }
                return true;
            }
        });

        // Runs after the SDK records an event; one event name triggers a flush one second later.
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {

            /**
             * 数据采集之后的回调
             */
            @Override
            public void trackEvent(JSONObject jsonObject) {

                try {
                    // A missing name field throws JSONException, which is printed, so no flush is
                    // scheduled.
                    String name = jsonObject.getString(TextCodec.decodeLabel(""));
                    if (name.equals(TextCodec.decodeLabel(""))) {
                        MainThreadScheduler.postDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 1000);
                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }

            // The identity callbacks below do nothing.
            @Override
            public void identify() {
            }

            @Override
            public void login() {
            }

            @Override
            public void logout() {
            }

            @Override
            public void resetAnonymousId() {
            }
        });

        SensorsDataAPI.sharedInstance().enableLog(enableLogModel);
        // Auto-tracking and the install event come last, after the callbacks are in place, so the
        // before-track callback also sees these events.
        enableAutoTrack2();
        StatisticsTracker.trackInstall();


    }

    /**
     * Registers one super property under a fixed key. A later call replaces the value.
     */
    public static void setSuperBoolean(boolean result) {

        try {
            JSONObject properties = new JSONObject();
            properties.put(TextCodec.decodeLabel(""), result);

            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as setSuperBoolean but for a string value; a later call replaces it.
     */
    public static void setSuperString(String currentPlatformName) {

        try {
            JSONObject properties = new JSONObject();
            properties.put(TextCodec.decodeLabel(""), currentPlatformName);

            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false and queues an entry for a null or empty name, which gets a fixed key. It also
     * returns false for a name the pattern rejects, which is queued under that name. The caller
     * skips the property in both cases.
     */
    private static boolean validatePropertyName(String propertyName) {
        if (propertyName == null || propertyName.length() < 1) {
            pendingErrors.add(new PropertyEntry(TextCodec.decodeLabel(""), TextCodec.decodeLabel("")));
            return false;
        } else if (!KEY_PATTERN.matcher(propertyName).matches()) {
            pendingErrors.add(new PropertyEntry(propertyName, TextCodec.decodeLabel("") + propertyName + TextCodec.decodeLabel("")));
            return false;
        }

        return true;
    }

    /**
     * Auto-tracks app start, app end and screen views, and also fragment screen views. Any SDK
     * exception is printed, leaving auto-tracking partly or wholly off.
     */
    private static void enableAutoTrack2() {

        try {
            final List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);

            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);

            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void enableWebViewTracking(WebView webView) {

        // A null WebView is ignored.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
        }
    }

    /**
     * 开始采集/重新开启数据
     */
    public static void startDataCollection(Context context) {
        // The order matters: enable collection, identify by app id, then fetch remote config, so
        // events raised by the fetch are collected under that id.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(AppIdHelper.getAppId(context));
        fetchRemoteConfig(context);
    }

    /**
     * A JSONException is printed, but track2 still runs with whichever fields were set before it.
     */
    public static void trackKeyValue(String key, String value) {

        JSONObject properties = new JSONObject();
        try {
            properties.put(TextCodec.decodeLabel(""), key);
            properties.put(TextCodec.decodeLabel(""), value);
            properties.put(TextCodec.decodeLabel(""), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track2(TextCodec.decodeLabel(""), properties);
    }

    /**
     * Returns a new object containing only the accepted properties; a null input gives an empty
     * object. Each rejected name or value adds an entry to pendingErrors.
     */
    private static JSONObject sanitizeProperties(com.alibaba.fastjson.JSONObject data) {

        JSONObject filteredProperties = new JSONObject();
        if (data == null) return filteredProperties;

        // 遍历每个属性
        for (String propertyName : data.keySet()) {
            if (validatePropertyName(propertyName)) {

                try {
                    Object propertyValue = data.get(propertyName);

                    // Accepted value types are CharSequence, Number, the org.json JSONArray,
                    // Boolean and Date. Any other value type is queued as an error.
                    if (propertyValue instanceof CharSequence ||
                            propertyValue instanceof Number ||
                            propertyValue instanceof JSONArray ||
                            propertyValue instanceof Boolean ||
                            propertyValue instanceof Date) {
                        // One specific property name gets a length limit of 16382 characters;
                        // every other string property is limited to 8191. Example: a
                        // 20000-character value under that name exceeds 16382, so it is rewritten
                        // with a suffix and queued.
                        if (TextCodec.decodeLabel("").equals(propertyName)) {
                            if (propertyValue instanceof String) {
                                String stringValue = (String) propertyValue;
                                if (stringValue.length() > 16382) {
                                    data.put(propertyName, stringValue.substring(0, 16382) + TextCodec.decodeLabel(""));
                                    pendingErrors.add(new PropertyEntry(propertyName, TextCodec.decodeLabel("") + propertyName +
                                            TextCodec.decodeLabel("") + propertyValue.toString() +
                                            TextCodec.decodeLabel("")));
                                }
                            }
                        } else {
                            if (propertyValue instanceof String) {
                                String stringValue = (String) propertyValue;
                                if (stringValue.length() > 8191) {
                                    data.put(propertyName, stringValue.substring(0, 8191) + TextCodec.decodeLabel(""));
                                    ConfigStore.log(TextCodec.decodeLabel("") + propertyName + TextCodec.decodeLabel("") +
                                            propertyValue.toString() + TextCodec.decodeLabel(""));

                                    pendingErrors.add(new PropertyEntry(propertyName, TextCodec.decodeLabel("") +
                                            propertyName + TextCodec.decodeLabel("") + propertyValue.toString() +
                                            TextCodec.decodeLabel("")));
                                }
                            }
                        }

                        filteredProperties.put(propertyName, propertyValue);
                    } else {
                        // A null value matches none of the types, so its toString throws. The
                        // catch below then queues a generic entry for that name instead of this
                        // message.
                        pendingErrors.add(new PropertyEntry(propertyName, TextCodec.decodeLabel("") +
                                propertyName + TextCodec.decodeLabel("") + propertyValue.toString() + TextCodec.decodeLabel("")));
                    }
                } catch (Exception e) {
                    pendingErrors.add(new PropertyEntry(propertyName,
                            TextCodec.decodeLabel("") + propertyName + TextCodec.decodeLabel("")));
                }

            }
        }

        return filteredProperties;
    }

    /**
     * Mutable pair queued in pendingErrors. The key is a property name or a fixed label, and the
     * value is the message replayed as an event.
     */
    public static class PropertyEntry {
        private String key;
        private String value;

        public PropertyEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }
    }
}
