/*
 * Builds the AdRequester for a plugin download; each call returns a new HttpPluginDownloader that
 * writes to the given target path.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;

public class DownloaderFactory {

    /**
     * 创建下载器
     *
     * @param context 应用程序上下文
     * @return 下载器
     */
    public static AdRequester create(Context context, PluginListBean bean, @NonNull String targetPath) {
        return new HttpPluginDownloader(context, bean, targetPath);
    }
}
