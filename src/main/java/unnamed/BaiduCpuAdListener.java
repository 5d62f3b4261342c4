/*
 * Adapts the Baidu native CPU ad listener as an abstract base, so subclasses override only the
 * callbacks they need. The video-download callbacks only write a developer log under the
 * "info_baidu" tag. The dislike callback does the same and appends the string it receives.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.obraren.content.ContentLog;

import java.util.List;

/**
 * Baidu CPU 广告监听器
 */
public abstract class BaiduCpuAdListener implements NativeCPUManager.CPUAdListener {

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {

    }

    @Override
    public void onAdError(String s, int i) {

    }

    @Override
    public void onVideoDownloadSuccess() {
        ContentLog.developD("info_baidu", "预留接口，视频物料缓存成功");
    }

    @Override
    public void onVideoDownloadFailed() {
        ContentLog.developD("info_baidu", "预留接口，视频物料缓存失败");
    }

    @Override
    public void onDisLikeAdClick(int i, String s) {
        ContentLog.developD("info_baidu", "不感兴趣:" + s);
    }
}
