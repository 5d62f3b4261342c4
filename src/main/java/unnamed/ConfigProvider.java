/*
 * Declares the host app's configuration as an ARouter provider: identity, device, network, server,
 * notification and activity settings that the SDK reads. Three defaults derive their values from
 * other sources. The launch activity is the splash activity, the tool config is ToolInitializer's
 * static config, and the reported value is the product id. Implementers override these defaults
 * only when the values must differ.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

import com.obraren.tool.bucket.KeepAliveConfig;
import com.obraren.tool.bucket.ToolInitializer;

import java.util.List;

import net.keep.NotificationConfig;

public interface ConfigProvider extends IProvider {

    boolean isDisableAndroidId();
    
    String getWakeupAction();
    
    List<Class<?>> getReceiverClasses();
    
    int getPlatform();
    
    String getAppName();
    
    String getPrdId();
    
    String getChannel();

    String getPushToken();

    String getDeviceId();
    
    String getAppVersion();
    
    String getSdkVersion();
    
    int getTargetSdk();
    
    String getBrand();
    
    String getModel();
    
    String getSecret();
    
    String getChannelId();

    String getPackageName();

    String getCountry();

    String getOaid();

    int getNetMode();

    String getUserAgent();

    String getAppSecret();

    int getPriority();

    String getServerUrl();

    String getLogLevel();

    int getRetryCount();

    String getStatisticsUrl();

    String getBuildType();

    NotificationConfig getNotificationConfig();

    Class<?> getSplashActivity();

    Class<?> getHomeActivity();

    /** 桌面组件点击打开的页面：即闪屏页 */
    default Class<?> getLaunchActivityClass() {
        return getSplashActivity();
    }

    /** 站外工具的配置：即启动时交给 ToolInitializer 的配置 */
    default KeepAliveConfig getToolConfig() {
        return ToolInitializer.getConfig();
    }

    /** 拉取配置时上报的值：产品 id */
    default String getValue() {
        return getPrdId();
    }

}
