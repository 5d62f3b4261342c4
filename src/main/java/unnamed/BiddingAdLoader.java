/*
 * Runs a server-side bid before loading an ad whenever property equals 5, and otherwise loads
 * straight away through the subclass's doLoad. In bidding mode loadAfterInit asks
 * MobvistaBidHelper for a bid, and applyBidResult stores the bid id, price and notice URLs.
 * compareGroupAdLoaderEcpm then weighs that price against another loader of the group, and may be
 * called before the price has arrived. The comparison result drives biddingECPMWin and
 * biddingECPMLoss, which decide whether reportWin or reportLoss may send a notice URL. The bid
 * fields, bidWon and comparedLoader are shared by these asynchronous steps, whose bid handling
 * runs on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.obraren.app.TextCodec;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.IAdListenerProxy;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.ResponseCallback;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.mobvistacore.MobvistaBidHelper;
import com.obraren.sceneadsdk.mobvistacore.mobvistaSource;

import java.util.List;

public abstract class BiddingAdLoader extends AdLoader {

    /**
     * Activity taken from the constructor context, falling back to the top activity; it can still
     * be null when neither is available.
     */
    protected Activity activity;
    /**
     * 本次竞价的bidId
     */
    protected String bidId;
    /**
     * 广告源方返回的ecpm
     */
    protected Double ecpm;

    /**
     * 竞得通知的链接，竞价成功后调用
     */
    protected String winNoticeUrl;
    /**
     * 竞失通知的链接，竞价失败后调用
     */
    protected String lossNoticeUrl;

    /**
     * Set only by biddingECPMWin in bidding mode; reportWin sends nothing until it is true.
     */
    protected boolean bidWon;
    /**
     * Last loader passed to compareGroupAdLoaderEcpm, kept so applyBidResult can rerun the
     * comparison once this loader's own price is known.
     */
    private AdLoader comparedLoader;

    public BiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionId, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionId, adListener, params, sceneAdId);
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void biddingECPMLoss(AdLoader better) {
        super.biddingECPMLoss(better);
        // 广告竞价失败后发送竞失通知
        if (property == 5) {
            reportLoss();
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader worse) {
        super.biddingECPMWin(worse);
        if (property == 5) {
            bidWon = true;
        }
    }

    @Override
    public void compareGroupAdLoaderEcpm(AdLoader adLoader) {
        // 是竞价广告，进行竞价比较
        if (this == adLoader) {
            return;
        }
        // Stored before the guard below, so a comparison asked for while ecpm is still null is
        // replayed later from applyBidResult.
        this.comparedLoader = adLoader;
        if (property != 5 || ecpm == null) {
            return;
        }

        // Ties count as a loss: if the other loader reports 10.0 and this bid is also 10.0, this
        // loader gives way.
        double ecpmByProperty = adLoader.getEcpmByProperty();
        if (ecpmByProperty >= ecpm) {// 当前竞价失败，使用其它广告源
            LogUtils.logd(AD_LOG_TAG, TextCodec.decode("") + getSource().getSourceType() + TextCodec.decode("") + positionId +
                    TextCodec.decode("") + ecpmByProperty + TextCodec.decode("") +
                    adLoader.getSource().getSourceType() + TextCodec.decode("") + adLoader.getPositionId() + TextCodec.decode(""));
            // The loss notice goes out and the next source is tried, and biddingS2SFailed then
            // stops applyBidResult from calling doLoad for this beaten bid.
            biddingECPMLoss(adLoader);
            loadNext();
            loadFailStat(TextCodec.decode(""));
            this.biddingS2SFailed = true;
        }
    }

    @Override
    protected void loadAfterInit() {
        // 竞价广告，请求竞价结果，然后再初始化去请求广告
        if (property == 5) {
            // The cast expects a bidding loader's source to be a mobvistaSource; its app id and
            // the buyer uid go into the bid request.
            mobvistaSource source = (mobvistaSource) getSource();
            MobvistaBidHelper.getInstance().requestBid(source.getAppId(), params, getAdSourceType(), positionId, BidManager.getBuyerUid(context), new ResponseCallback<BidResponse>() {
                @Override
                public void onSuccess(BidResponse response) {
                    // Bid handling moves to the main thread, and a response that arrives after the
                    // load has timed out is dropped.
                    ThreadUtils2.runOnMain(() -> {
                        if (isTimeOut) {
                            return;
                        }
                        String bidId = response.token;
                        List<BidResponse.SeatBid> seatBids = response.seatBids;
                        if (seatBids != null && !seatBids.isEmpty()) {
                            // Only the first bid of the first seat is used; a missing list, an
                            // empty price or an unparsable price all fall through to postFailure
                            // with the response status code.
                            List<BidResponse.SeatBid.Bid> bids = seatBids.get(0).bids;
                            if (bids != null && !bids.isEmpty()) {
                                BidResponse.SeatBid.Bid bid = bids.get(0);
                                String priceStr = bid.price;
                                if (!TextUtils.isEmpty(priceStr)) {
                                    try {
                                        Double price = Double.parseDouble(priceStr);
                                        applyBidResult(bidId, price, bid.noticeUrl, bid.lossUrl);
                                        return;
                                    } catch (Exception e) {
                                        // ignore
                                    }
                                }
                            }
                        }
                        postFailure(response.statusCode, TextCodec.decode(""));
                    });
                }

                @Override
                public void onFail(String reason) {
                    // Transport failures are reported with the fixed code 504 and the given
                    // reason.
                    postFailure(String.valueOf(504), reason);
                }

                private void postFailure(String errorCode, String reason) {
                    ThreadUtils2.runOnMain(() -> handleFailure(errorCode, reason));
                }

                // Also guarded by isTimeOut; otherwise it moves to the next source, records the
                // failure and sends a loss notice only if a loss URL was stored earlier.
                private void handleFailure(String errorCode, String reason) {
                    if (isTimeOut) {
                        return;
                    }
                    BiddingAdLoader.this.loadNext();
                    BiddingAdLoader.this.loadFailStat(errorCode + TextCodec.decode("") + reason);
                    BiddingAdLoader.this.reportLoss();
                }
            });
        } else {
            doLoad();
        }
    }

    /**
     * The bid is stored before the re-comparison because compareGroupAdLoaderEcpm reads ecpm; if
     * that comparison loses, biddingS2SFailed is set and doLoad is skipped.
     */
    private void applyBidResult(String bidId, Double price, String winNoticeUrl, String lossNoticeUrl) {
        this.bidId = bidId;
        this.ecpm = price;
        this.winNoticeUrl = winNoticeUrl;
        this.lossNoticeUrl = lossNoticeUrl;
        setCurADSourceEcpmPrice(price);
        if (comparedLoader != null) {
            compareGroupAdLoaderEcpm(comparedLoader);
        }
        // 没有s2s竞价失败时才加载广告
        if (!biddingS2SFailed) {
            doLoad();
        }
    }

    /**
     * Makes the actual ad request for the concrete network; called directly when not bidding, or
     * after a bid that was not beaten.
     */
    protected abstract void doLoad();

    /**
     * 竞价成功后发送竞得通知
     */
    protected void reportWin() {
        // Needs a stored win URL, bidding mode and a recorded win; the outcome of the request is
        // only logged.
        if (winNoticeUrl != null && property == 5 && bidWon) {
            LogUtils.logd(TextCodec.decode("") + sceneAdId, TextCodec.decode("") + winNoticeUrl);
            ((NetRequest) NetRequest.newBuilder(SceneAdSdk.getApplication()).url(winNoticeUrl)
                    .success(this::onWinNoticeSuccess)
                    .fail(this::onWinNoticeError)
                    .build()).request();
        }
    }

    /**
     * 网络请求成功，竞得通知发送成功
     */
    private void onWinNoticeSuccess(Object response) {
        LogUtils.logd(TextCodec.decode("") + sceneAdId, TextCodec.decode(""));
    }

    /**
     * 网络请求失败，竞得通知发送失败
     */
    private void onWinNoticeError(VolleyError error) {
        LogUtils.logd(TextCodec.decode("") + sceneAdId, TextCodec.decode(""));
    }

    /**
     * 发送竞失通知
     */
    protected void reportLoss() {
        // Unlike reportWin this needs no recorded loss, so it also runs when the bid request
        // itself fails.
        if (lossNoticeUrl != null && property == 5) {
            LogUtils.logd(TextCodec.decode("") + sceneAdId, TextCodec.decode("") + lossNoticeUrl);
            ((NetRequest) NetRequest.newBuilder(SceneAdSdk.getApplication()).url(lossNoticeUrl)
                    .success(this::onLossNoticeSuccess)
                    .fail(this::onLossNoticeError)
                    .build()).request();
        }
    }

    /**
     * 网络请求成功，竞失通知发送成功
     */
    private void onLossNoticeSuccess(Object response) {
        LogUtils.logd(TextCodec.decode("") + sceneAdId, TextCodec.decode(""));
    }

    /**
     * 网络请求失败，竞失通知发送失败
     */
    private void onLossNoticeError(VolleyError error) {
        LogUtils.logd(TextCodec.decode("") + sceneAdId, TextCodec.decode(""));
    }

    /**
     * 广告展示失败，上报广告展示失败信息
     */
    protected void notifyShowFailed(int errorCode, String errorMsg) {
        String message = errorCode + TextCodec.decode("") + errorMsg;
        LogUtils.logi(AD_LOG_TAG, getClass().getSimpleName() + TextCodec.decode("") + message);
        showFailStat(message);

        // 竞价广告展示失败通知
        Class<?> secondClass = null;
        Class<?> firstClass = null;
        try {
            // Both classes must load for the detailed path; a ClassNotFoundException only logs and
            // leaves the plain callback below.
            firstClass = Class.forName(TextCodec.decode(""));
            secondClass = Class.forName(TextCodec.decode(""));
        } catch (ClassNotFoundException e) {
            LogUtils.loge(null, TextCodec.decode(""));
        }
        boolean classesFound = firstClass != null && secondClass != null;
        // For a proxy listener the failure goes to the wrapped source listener, with error details
        // if it is an IAdListener2; a null source listener gets nothing.
        if (classesFound && adListener instanceof IAdListenerProxy) {
            IAdListener curAdListener = ((IAdListenerProxy) adListener).getSourceListener();
            if (curAdListener instanceof IAdListener2) {
                ((IAdListener2) curAdListener).onAdShowFailed(new ErrorInfo(errorCode, errorMsg));
            } else if (curAdListener != null) {
                curAdListener.onAdShowFailed();
            }
        } else if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }
}
