/*
 * Abstract AdLoader for native ads that adds three behaviours to the base. destroy runs the base
 * cleanup and then also calls destroyNativeAd when nativeAdData holds an UmengNativeAd.
 * wrapperRender wraps every supplied render in a NativeAdRenderWrapper. reportFailure flattens an
 * ErrorInfo into a single string for showFailStat.
 */
package unnamed;

import android.content.Context;

import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

/**
 * 信息流加载器
 */
public abstract class NativeAdLoader extends AdLoader {

    public NativeAdLoader(Context context, AdSource adResource, PositionConfigBean.PositionConfigItem mNextConfig,
                        IAdListener listener, AdWorkerParams adWorkerParams, String sdkType) {
        super(context, adResource, mNextConfig, listener, adWorkerParams, sdkType);
    }

    @Override
    public void destroy() {
        super.destroy();
        NativeAd nativeAdData = this.nativeAdData;
        // instanceof is false for null, so this test alone already skips a missing ad.
        if (nativeAdData != null && nativeAdData instanceof UmengNativeAd) {
            UmengNativeAd mCsjNatvieAd = (UmengNativeAd) nativeAdData;
            mCsjNatvieAd.destroyNativeAd();
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return new NativeAdRenderWrapper(render);
    }

    /**
     * 通过此方法上报失败统计
     *
     * @param error ErrorInfo
     */
    public void reportFailure(ErrorInfo error) {
        if (error != null) {
            // The code and the message are joined by a separator from TextCodec.decodeLabel; a
            // null error reports nothing.
            super.showFailStat(error.getCode() + TextCodec.decodeLabel("AA==") + error.getMessage());
        }
    }

}
