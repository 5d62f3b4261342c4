/*
 * Loads one feed ad through the ad SDK's native loader, wraps it in PangleNativeAdData and
 * releases it in destroy. doShow renders through the inherited renderNativeView rather than adding
 * a view itself. getAdUnitId returns a bidding token built from the same ad slot that loadAd uses.
 * getAdvertisersInformation reaches an inner object of the loaded ad by reflection and calls one
 * of its methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.PangleNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class NativeFeedAdWorker extends PangleAdLoader {

	private TTFeedAd feedAd;

	public NativeFeedAdWorker(Context context,
							  AdSource adsource,
							  PositionConfigBean.PositionConfigItem positionConfigItem,
							  IAdListener adListener,
							  AdWorkerParams params,
							  String positionId) {
		super(context, adsource, positionConfigItem, adListener, params, positionId);
		renderControl = true;
	}

	@Override
	public void destroy() {
		super.destroy();
		// Clearing the field after the ad is destroyed makes a second destroy call do nothing.
		TTNativeAd ad = feedAd;
		if (ad != null) {
			ad.destroy();
			feedAd = null;
		}
	}

	@Override
	protected void doShow(Activity activity) {
		renderNativeView();
	}

	@Override
	protected String getAdUnitId() {
		// 5 is the feed ad type passed to the bidding token request
		return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
	}

	@Override
	protected void loadAd() {
		TTAdNative adNative = createAdNative2();
		adNative.loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
			@Override
			public void onError(int i, String s) {
				LogUtils.logi(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel("") + sceneAdId
						+ com.obraren.app.TextCodec.decodeLabel("") + positionId
						+ com.obraren.app.TextCodec.decodeLabel("") + i + com.obraren.app.TextCodec.decodeLabel("")
						+ s);
				loadNext();
				loadFailStat(i + com.obraren.app.TextCodec.decodeLabel("") + s);
			}

			@Override
			public void onFeedAdLoad(List<TTFeedAd> list) {
				LogUtils.logi(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel("") + sceneAdId
						+ com.obraren.app.TextCodec.decodeLabel("") + positionId);
				// Only the first ad is kept, and it is also the one whose media extra info is
				// added to the request params.
				if (list != null && !list.isEmpty()) {
					feedAd = list.get(0);
					// The wrapper gets the ad, the listener and this worker.
					nativeAdData = new PangleNativeAdData(feedAd, adListener, NativeFeedAdWorker.this);
					appendRequestParams(list.get(0).getMediaExtraInfo());
					if (adListener != null) {
						adListener.onAdLoaded();
					}
				} else {
					// An empty or null list goes to the next source without a failure stat, unlike
					// onError.
					loadNext();
				}
			}
		});
	}

	@Override
	protected JSONObject getAdvertisersInformation() throws Throwable {
		// The field is looked up on the superclass of the ad's runtime class. The named
		// no-argument method is then found on that field value's own class, and its result is cast
		// to JSONObject. Any failed lookup or cast throws out to the caller.
		Field tadField = feedAd.getClass().getSuperclass().getDeclaredField(com.obraren.app.TextCodec.decodeLabel(""));
		tadField.setAccessible(true);
		Object tad = tadField.get(feedAd);
		Method getAdvertisersInformationMethod = tad.getClass().getDeclaredMethod(com.obraren.app.TextCodec.decodeLabel(""));
		return  (JSONObject) getAdvertisersInformationMethod.invoke(tad);
	}
}
