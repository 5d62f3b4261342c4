package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download.ZhikeDownloader;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * Creates the download handler of a download type; every type shares one kind of handler here: it reports the
 * ad app downloads (AdDownloadManager's, run by ZhikeDownloader over filedownloader) by their url as the task id.
 */
public final class DownloadTaskFactory {

    public static DownloadHandler create(String downloadType) {
        return callback -> ZhikeDownloader.getInstance(SceneAdSdk.getApplication()).addDownloadListener(
                new DownloadListener() {
                    @Override
                    public void onDownloadComplete(String url) {
                        callback.onDownloadFinished(url);
                    }

                    @Override
                    public void onDownloadFailed(String url) {
                        callback.onDownloadFailed(url);
                    }

                    @Override
                    public void onDownloadPaused(String url) {
                    }

                    @Override
                    public void onDownloadCancelled(String url) {
                        callback.onDownloadCancelled(url);
                    }

                    @Override
                    public void onDownloadProgress(String url, int progress, long downloadSpeed) {
                        callback.onDownloadProgress(url);
                    }
                });
    }
}
