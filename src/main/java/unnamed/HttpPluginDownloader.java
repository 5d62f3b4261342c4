/*
 * Downloads a plugin on a background thread with the shared OkHttp client and streams the body to
 * the download path. The parent's execute then runs on the main thread. Any error is logged and
 * reported through notifyFailed on the main thread.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 通过 HTTP 下载插件文件，完成后校验，失败时回调
 */
public class HttpPluginDownloader extends PluginDownloader {

    HttpPluginDownloader(Context context, PluginListBean data, String downloadPath) {
        super(context, data, downloadPath);
    }

    @Override
    void doDownload(String requestUrl, String downloadPath) {
        ThreadUtils2.runInBackground(() -> {
            Request request = new Request.Builder().url(requestUrl).build();
            try (Response response = QuavafenHttpClient.getHttpClient().newCall(request).execute()) {
                // A failing status or a missing body is thrown as an exception, so the single
                // catch handles it like a network error. A 404, for example, reports "HTTP 404".
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream();
                     FileOutputStream out = new FileOutputStream(new File(downloadPath))) {
                    // The body is copied 8 KB at a time.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                // This runs only after both streams have closed, so the file is fully written
                // before execute sees it.
                ThreadUtils2.runOnMain(this::execute);
            } catch (Exception e) {
                logWarn(e.toString());
                ThreadUtils2.runOnMain(() -> notifyFailed(e.getMessage()));
            }
        });
    }
}
