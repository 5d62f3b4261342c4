/*
 * Loads one draw-style video ad through the ad SDK's load manager and shows it by adding its view
 * to the banner container in the worker params. loadAfterInit requests ads, keeps the first one,
 * routes its click and show callbacks to the shared listener and records its eCPM. An empty result
 * or an error moves on with loadNext and records a failure. doShow works only after a successful
 * load, because drawAd stays null until then. getAdvertisersInformation reads the loaded ad's
 * template by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.BaseAdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class DrawAdWorker extends BaseAdLoader {

	/**
	 * Set only by a successful load callback. While it is null, doShow does nothing.
	 */
	private KsDrawAd drawAd;

	public DrawAdWorker(Context context,
						AdSource adsource,
						PositionConfigBean.PositionConfigItem positionConfigItem,
						IAdListener adListener,
						AdWorkerParams params,
						String positionId) {
		super(context, adsource, positionConfigItem, adListener, params, positionId);
	}

	@Override
	protected void doShow(Activity activity) {
		// The view must have no parent yet, because Android's addView throws for a child that
		// already has one, so a repeated doShow adds nothing.
		if (drawAd != null
				&& activity != null
				&& drawAd.getDrawView(activity).getParent() == null
				&& params != null
				&& params.getBannerContainer() != null) {
			if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
				// The stored price is the SDK eCPM divided by 100 when the ad loads, so it is
				// multiplied back here: an eCPM of 250 is stored as 2.5 and passed back as 250.
				// The int cast drops any fraction.
				drawAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
			}
			params.getBannerContainer().addView(drawAd.getDrawView(activity));
		}
	}

	@Override
	protected Object getAdvertisersInformation() throws Throwable {
		// getDeclaredField searches only the ad's own runtime class, not its superclasses. A
		// missing field throws out to the caller.
		Field ksDrawFiled = drawAd.getClass().getDeclaredField(com.obraren.app.TextCodec.decodeLabel(""));
		ksDrawFiled.setAccessible(true);
		AdTemplate template = (AdTemplate) ksDrawFiled.get(drawAd);
		// Gives the first ad info entry, or null when there is no template or its list is empty.
		return template != null && template.adInfoList.size() > 0 ? template.adInfoList.get(0) : null;
	}

	@Override
	protected void loadAfterInit() {
		KsAdSDK.getLoadManager().loadDrawAd(buildKsScene(), new KsLoadManager.DrawAdListener() {
			@Override
			public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
				LogUtils.loge(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel(""));
				// Only the first ad in the list is used, and a null first entry counts as no ad.
				if (list != null && list.size() > 0 && list.get(0) != null) {
					drawAd = list.get(0);
					drawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {

						@Override
						public void onAdClicked() {
							LogUtils.logi(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel(""));
							if (adListener != null) {
								adListener.onAdClicked();
							}
						}

						@Override
						public void onAdShow() {
							LogUtils.logi(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel(""));
							if (adListener != null) {
								adListener.onAdShowed();
							}
						}

						@Override
						public void onVideoPlayEnd() {
							LogUtils.logi(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel(""));
						}

						@Override
						public void onVideoPlayError() {
							LogUtils.logi(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel(""));
						}

						@Override
						public void onVideoPlayPause() {
							LogUtils.logi(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel(""));
						}

						@Override
						public void onVideoPlayResume() {
							LogUtils.logi(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel(""));
						}

						@Override
						public void onVideoPlayStart() {
							LogUtils.logi(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel(""));
						}
					});
					// The price is recorded only for a positive eCPM, so a zero leaves any earlier
					// value in place.
					if (drawAd.getECPM() > 0) {
						setCurADSourceEcpmPrice((double) drawAd.getECPM() / 100);
					}
					if (adListener != null) {
						adListener.onAdLoaded();
					}
				} else {
					// Hands off to the next source before recording the failure.
					loadNext();
					loadFailStat(com.obraren.app.TextCodec.decodeLabel(""));
				}
			}

			@Override
			public void onError(int i, String s) {
				// Logs the SDK error code and message joined by separators.
				LogUtils.loge(AD_LOG_TAG, com.obraren.app.TextCodec.decodeLabel("") + i
						+ com.obraren.app.TextCodec.decodeLabel("") + s);
				loadNext();
				loadFailStat(i + com.obraren.app.TextCodec.decodeLabel("") + s);
			}
		});
	}

	@Override
	public boolean isSupportCalculateECPM() {
		// Lets the base loader use the price recorded from the ad's eCPM.
		return true;
	}
}
