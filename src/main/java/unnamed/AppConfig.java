/*
 * Holds a few app settings stored through PreferenceHelper, keeping some of them in static fields
 * so storage is not read on every call. The override flag and the dirty marker live only in memory
 * and return to their initial values when the process restarts.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.app.TextCodec;
import com.obraren.tool.utils.PreferenceHelper;

public class AppConfig {


    private static boolean cachedFlag = false;
    private static boolean dirty;
    private static boolean needsLoad = true;
    private static boolean overrideFlag = true;
    private static String keyCached = TextCodec.decodeLabel("");
    private static String keyPrimary = TextCodec.decodeLabel("");
    private static String keyUrl = TextCodec.decodeLabel("");
    private static int lastCode = -1;
    private static final String keySwitch = TextCodec.decodeLabel("");
    private static String cachedValue;

    public static void setPrimaryFlag(boolean flag){
        PreferenceHelper.putBoolean(keyPrimary, flag);
    }

    public static boolean isPrimaryFlag(){
        return PreferenceHelper.getBoolean(keyPrimary, false);
    }

    /**
     * Null or empty URLs are ignored, so the stored URL cannot be cleared through this method.
     */
    public static void setUrl(String url){
        if (TextUtils.isEmpty(url)){
            return;
        }
        cachedValue = url;
        PreferenceHelper.putString(keyUrl, url);
    }

    /**
     * A non-empty cached value wins. Otherwise storage is read only on the first call, so after
     * that an empty result is returned as is until setUrl supplies a value.
     */
    public static String getUrl() {
        if (!TextUtils.isEmpty(cachedValue)) {
            return cachedValue;
        }
        if (needsLoad) {
            cachedValue = PreferenceHelper.getString(keyUrl,"");
            needsLoad=false;
        }
        return cachedValue;
    }

    public static void setCachedFlag(boolean flag){
        cachedFlag = flag;
        PreferenceHelper.putBoolean(keyCached, flag);
    }

    /**
     * Only true is kept in memory; while the flag is false, each call reads storage again.
     */
    public static boolean isCached(){
        if(!cachedFlag){
            cachedFlag = PreferenceHelper.getBoolean(keyCached, false);
        }
        return cachedFlag;
    }

    /**
     * Every call marks the config dirty, even one that sets the current value, and nothing here
     * clears the mark.
     */
    public static void setOverride(boolean overrideFlag) {
        AppConfig.overrideFlag = overrideFlag;
        dirty = true;
    }

    public static boolean isOverride() {
        return overrideFlag;
    }

    public static boolean isDirty(){
        return dirty;
    }

    public static void setSwitch(boolean flag){
        PreferenceHelper.putBoolean(keySwitch,flag);
    }

    public static boolean isSwitchOn(){
        return PreferenceHelper.getBoolean(keySwitch,false);
    }

}
