/*
 * Sends named events to the Sensors Data SDK through its shared instance. Each static method
 * builds a new JSONObject, puts its arguments under fixed literal keys and calls track with a
 * fixed event name. A JSONException is printed and the event is dropped, and the method still
 * returns normally. The keys are written inline rather than taken from PropertyKeys, although
 * pop_title and pop_button_element match those constants.
 */
package com.obraren.analysis;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsEventTracker {

    /**
     * 壁纸状态追踪
     * @param wallpaperState
     */
    public static void trackWallpaper(String wallpaperState) {
        try {
            JSONObject properties = new JSONObject();
            // With org.json a null value removes the key, so a null state sends the event without
            // wallpaper_state.
            properties.put("wallpaper_state", wallpaperState);
            SensorsDataAPI.sharedInstance().track("wallpaper", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面浏览追踪
     * @param pageName
     */
    public static void trackPageView(String pageName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", pageName);
            SensorsDataAPI.sharedInstance().track("page_view", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 登入事件追踪
     * @param loginType
     * @param isLogin
     */
    public static void trackLogIn(String loginType, boolean isLogin) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("log_in_type", loginType);
            // Stored as a JSON boolean, not as the string "true" or "false".
            properties.put("is_log_in", isLogin);
            SensorsDataAPI.sharedInstance().track("log_in", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹窗展示追踪
     * @param popTitle
     */
    public static void trackPopShow(String popTitle) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", popTitle);
            // The event name equals EventNames.popShow, and trackPopClick below uses the matching
            // PopClick name.
            SensorsDataAPI.sharedInstance().track("PopShow", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 权限提示框追踪
     * @param permissionType
     * @param permissionState
     */
    public static void trackPermissionAuthority(String permissionType, String permissionState) {
        try {
            JSONObject properties = new JSONObject();
            // The keys say authority while the parameters say permission; the backend receives
            // authority_type and authority_state.
            properties.put("authority_type", permissionType);
            properties.put("authority_state", permissionState);
            SensorsDataAPI.sharedInstance().track("permission_authority", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面控件点击追踪
     * @param pageName
     * @param argButtonName
     */
    public static void trackAppClick(String pageName, String argButtonName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", pageName);
            // The button name goes under ck_module, not under a button-named key.
            properties.put("ck_module", argButtonName);
            SensorsDataAPI.sharedInstance().track("app_click", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹窗控件点击追踪
     * @param popTitle
     * @param popButtonElement
     */
    public static void trackPopClick(String popTitle, String popButtonElement) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("pop_title", popTitle);
            properties.put("pop_button_element", popButtonElement);
            SensorsDataAPI.sharedInstance().track("PopClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
