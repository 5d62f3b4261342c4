/* Stand-in for the Baidu ad SDK (com.baidu.mobads): the native content feed; only its listener is used. */
package com.baidu.mobads.sdk.api;

import java.util.List;

public class NativeCPUManager {

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onDisLikeAdClick(int position, String reason);
    }
}
