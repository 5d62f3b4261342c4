/*
 * Loads one Kuaishou feed ad through KsAdSDK and relays its events to the base loader's
 * adListener. loadAfterInit requests ads, keeps the first non-null result in feedAd, wires the
 * click, show and dislike callbacks, and stores the eCPM. An error or an empty result instead
 * passes control to loadNext and records a failure statistic. doShow and getAdvertisersInformation
 * both read feedAd, so they depend on a successful load having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KuaishouFeedWorker extends BaseAdLoader {

    /**
     * Set only by a successful load in onFeedAdLoad and null until then, in which case doShow does
     * nothing.
     */
    private KsFeedAd feedAd;

    public KuaishouFeedWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                         IAdListener adListener, AdWorkerParams params, String adClickType) {
        super(context, adSource, positionConfigItem, adListener, params, adClickType);
    }

    /**
     * Requires feedAd to be set by a successful load; lookup or cast failures propagate to the
     * caller through the declared Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // The SDK keeps the ad details in a private field, so read it by reflection
        Field field = feedAd.getClass().getDeclaredField(TextCodec.decodeLabel(""));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(feedAd);
        return adInfo;
    }

    @Override
    protected void loadAfterInit() {
        // The scene from buildKsScene describes the request, and the outcome arrives in one of the
        // two listener methods below.
        KsAdSDK.getLoadManager().loadFeedAd(buildKsScene(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, TextCodec.decodeLabel("") + i + TextCodec.decodeLabel("") + s);
                // On an SDK error the code moves on with loadNext and then records the error code
                // and message as the failure reason.
                loadNext();
                loadFailStat(i+TextCodec.decodeLabel("")+s);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                LogUtils.loge(AD_LOG_TAG, TextCodec.decodeLabel(""));

                // Only the first ad of the list is used; a null or empty list, or a null first
                // entry, is handled like a load failure in the else branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    feedAd = list.get(0);
                    // Each interaction is forwarded to adListener only when one was supplied; the
                    // two download dialog callbacks are not forwarded.
                    feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            LogUtils.logi(AD_LOG_TAG, TextCodec.decodeLabel(""));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }
                    });

                    // The SDK's integer eCPM is divided by 100 before it is stored, so 1500
                    // becomes 15.0; a zero or negative value leaves the stored price unchanged.
                    if (feedAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice((double) feedAd.getECPM() / 100);
                    }

                    // adListener hears that the ad loaded only after the interaction listener and
                    // price are set, so a show started from onAdLoaded sees both.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();

                    loadFailStat(TextCodec.decodeLabel(""));
                }
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing is skipped unless an ad has loaded, an activity is given and the feed view has
        // no parent, so a view already attached is not added a second time.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
                    // Reverses the division made at load time: a stored 15.0 is sent back as 1500,
                    // and the int cast drops anything beyond two decimals.
                    feedAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
                }
                params.getBannerContainer().addView(feedAd.getFeedView(activity));
            }
        }
    }

    /**
     * Tells the base loader that this source supplies an eCPM, which onFeedAdLoad sets from the
     * SDK value.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
