/*
 * An ARouter provider that supplies the channel, user, device, app key, version, package name and
 * debug and release server addresses.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface StatisticsService extends IProvider {
    String getChannel();

    String getUserId();

    String getDeviceId();

    String getAppKey();

    String getAppVersion();

    String getPackageName();

    String getDebugServerUrl();

    String getReleaseServerUrl();
}
