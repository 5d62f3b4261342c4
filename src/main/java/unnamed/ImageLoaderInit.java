/*
 * Sets up the global ImageLoader singleton with a disk cache in a fixed directory, cache file
 * names built from each URL, and a downloader that turns network IOExceptions into a null stream.
 * One shared set of display options, cached in memory and on disk, is handed out to callers.
 * initImageLoader must run before the loader is used; the cache directory is ensured only after
 * init returns.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.base.BaseApplicationProxy;
import com.obraren.sceneadsdk.base.common.Constants;
import com.obraren.sceneadsdk.base.utils.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderInit {

    /**
     * Built once at class load and returned by getImageOptions, so every caller shares this one
     * instance.
     */
    private static final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
    /**
     * 初始化ImageLoader 组件
     */
    public static void initImageLoader(Context context) {

        String imageCacheDir = Constants.StorageConstants.IMAGE_CACHE_DIR;

        /*初始化ImageLoader组件*/
        ImageLoader.getInstance()
                /*配置ImageLoaderConfiguration*/
                .init(new ImageLoaderConfiguration.Builder(context)
                        //缓存配置
                        .diskCache(new DiskCache2(/*图片存储目录*/new File(imageCacheDir), null, new HashStringProvider() {
                            /**
                             * 自定义缓存图片文件名称
                             */
                            @Override
                            public String convert(String url) {

                                // A null or empty URL gets a fixed name without consulting the
                                // base provider.
                                if (url == null || TextUtils.isEmpty(url))
                                    return TextCodec.decodeLabel("");

                                Uri uri = Uri.parse(url);

                                String fileName = uri.getLastPathSegment();

                                if (fileName != null) {

                                    // When conversion changes the last path segment, the original
                                    // segment is appended after the base provider's result;
                                    // otherwise only the base result plus a fixed suffix is used.
                                    String convertFileName = FileUtils2.convertFileName(fileName);

                                    if (convertFileName != null && !convertFileName.equals(fileName))
                                        return super.convert(url) + TextCodec.decodeLabel("") + fileName;
                                }

                                return super.convert(url) + TextCodec.decodeLabel("");
                            }
                        }))
                        //图片下载
                        .imageDownloader(new BaseImageDownloader(context) {
                            @Override
                            protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                                try {
                                    // An IOException from the network read is caught here, and
                                    // null is handed back to the loader in place of a stream.
                                    return super.getStreamFromNetwork(imageUri, extra);
                                } catch (IOException e) {
                                    return null;
                                }
                            }
                        })
                        .build());

        // Runs after the loader is configured, so the directory is created only once init has
        // returned.
        FileUtils2.ensureDirectory(imageCacheDir);

    }

    /**
     * True only when both checks return 0, the value of PackageManager.PERMISSION_GRANTED.
     */
    private static boolean hasPermissions(){
        return  ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(), TextCodec.decodeLabel("")) == 0 &&
                ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(), TextCodec.decodeLabel("")) == 0;
    }

    /**
     * 提供显示属性
     * @return 图片显示属性
     */
    public static DisplayImageOptions getImageOptions() {
        return imageOptions;
    }
}
