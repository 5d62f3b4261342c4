/*
 * Supplies configuration values to the ConfigProvider contract and is registered with ARouter
 * under a fixed path so it can be found by route. Most getters read straight from the config held
 * by ToolInitializer; the oaid and brand values come from SceneAdSdk's MdidInfo, and a few values
 * are constants or decoded labels. init does nothing, so the provider holds no state of its own.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.sceneadsdk.adcore.core.MdidInfo;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.app.TextCodec;
import com.obraren.tool.bucket.ToolInitializer;

import java.util.List;

import net.keep.NotificationConfig;

@Route(path = "/toolconfig/config")
public class ToolConfigProvider implements ConfigProvider {

    @Override
    public boolean isDisableAndroidId() {
        // Defers to SceneAdSdk rather than ToolInitializer's config.
        return SceneAdSdk.isDisableAndroidId();
    }

    @Override
    public String getSdkVersion() {
        return ToolInitializer.getConfig().getSdkVersion();
    }

    @Override
    public String getWakeupAction() {
        // Decoded from a fixed label at each call rather than read from config.
        return TextCodec.decodeLabel("");
    }

    @Override
    public String getOaid() {
        // MdidInfo may be unavailable, in which case an empty string is returned instead of null.
        MdidInfo mdidInfo = SceneAdSdk.getMdidInfo();
        if(mdidInfo != null){
            return mdidInfo.getOaid();
        }
        return "";
    }

    @Override
    public String getChannel() {
        return ToolInitializer.getConfig().getChannel();
    }

    @Override
    public Class<?> getSplashActivity() {
        return ToolInitializer.getConfig().getSplashActivity();
    }

    @Override
    public int getRetryCount() {
        // Fixed value: the addition and subtraction cancel, so this always returns 636.
        return 100 + 636 -100;
    }

    /**
     * Left empty; every value is read on demand, so no setup is needed.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public String getServerUrl() {
        return ToolInitializer.getConfig().getServerUrl();
    }

    @Override
    public String getAppSecret() {
        return ToolInitializer.getConfig().getAppSecret();
    }

    @Override
    public String getSecret() {
        // Decoded from a fixed label at each call, not taken from ToolInitializer's config.
        return TextCodec.decodeLabel("");
    }

    @Override
    public String getUserAgent() {
        return ToolInitializer.getConfig().getUserAgent();
    }

    @Override
    public String getStatisticsUrl() {
        return ToolInitializer.getConfig().getStatisticsUrl();
    }

    @Override
    public String getPackageName() {
        return ToolInitializer.getConfig().getPackageName();
    }

    @Override
    public String getModel() {
        return ToolInitializer.getConfig().getModel();
    }

    @Override
    public String getDeviceId() {
        return ToolInitializer.getConfig().getDeviceId();
    }

    @Override
    public String getAppVersion() {
        return ToolInitializer.getConfig().getAppVersion();
    }

    @Override
    public String getCountry() {
        return ToolInitializer.getConfig().getCountry();
    }

    @Override
    public String getAppName() {
        return ToolInitializer.getConfig().getAppName();
    }

    @Override
    public String getPushToken() {
        return ToolInitializer.getConfig().getPushToken();
    }

    @Override
    public int getNetMode() {
        return ToolInitializer.getConfig().getNetMode();
    }

    @Override
    public String getBuildType() {
        return ToolInitializer.getConfig().getBuildType();
    }

    @Override
    public String getBrand() {
        // Returns the cdid from MdidInfo, or an empty string when no MdidInfo is available.
        MdidInfo mdidInfo = SceneAdSdk.getMdidInfo();
        if(mdidInfo != null){
            return mdidInfo.getCdid();
        }
        return "";
    }

    @Override
    public NotificationConfig getNotificationConfig() {
        return ToolInitializer.getConfig().getNotificationConfig();
    }

    /**
     * 获取产品id
     */
    @Override
    public String getPrdId() {
        return ToolInitializer.getConfig().getPrdId();
    }

    @Override
    public List<Class<?>> getReceiverClasses() {
        return ToolInitializer.getConfig().getReceiverClasses();
    }

    @Override
    public Class<?> getHomeActivity() {
        return ToolInitializer.getConfig().getHomeActivity();
    }

    @Override
    public String getLogLevel() {
        return ToolInitializer.getConfig().getLogLevel();
    }

    @Override
    public int getTargetSdk() {
        // Fixed at 0, not read from config.
        return 0;
    }

    @Override
    public int getPlatform() {
        // Fixed constant, not read from config.
        return 328;
    }

    @Override
    public int getPriority() {
        return ToolInitializer.getConfig().getPriority();
    }

    @Override
    public String getChannelId() {
        return ToolInitializer.getConfig().getChannelId();
    }
}
