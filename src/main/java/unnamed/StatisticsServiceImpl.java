/*
 * Service registered with ARouter under "/toolstatistics/statistics". Each getter reads
 * ToolInitializer.getConfig() on every call, so it reflects the configuration as it stands at that
 * moment.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.ToolInitializer;

/**
 * 用来暴露给其它组件调用的
 */
@Route(path = "/toolstatistics/statistics")
public class StatisticsServiceImpl implements StatisticsService {
    @Override
    public void init(Context context) {
    }

    @Override
    public String getChannel() {
        return ToolInitializer.getConfig().getChannel();
    }

    @Override
    public String getUserId() {
        return ToolInitializer.getConfig().getUserId();
    }

    @Override
    public String getDeviceId() {
        return ToolInitializer.getConfig().getDeviceId();
    }

    @Override
    public String getAppKey() {
        return ToolInitializer.getConfig().getAppKey();
    }

    @Override
    public String getAppVersion() {
        return ToolInitializer.getConfig().getAppVersion();
    }

    @Override
    public String getPackageName() {
        return ToolInitializer.getConfig().getPackageName();
    }

    @Override
    public String getDebugServerUrl() {
        // Both the debug and the release URL come from getStatisticsUrl, so they always return the
        // same value.
        return ToolInitializer.getConfig().getStatisticsUrl();
    }

    @Override
    public String getReleaseServerUrl() {
        return ToolInitializer.getConfig().getStatisticsUrl();
    }
}
