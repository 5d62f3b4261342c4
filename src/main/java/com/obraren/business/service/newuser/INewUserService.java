/*
 * Drives the onboarding flow that runs after launch. checkWallPaper either ends the flow at once,
 * asks the user to set a wallpaper, or shows a post-splash interstitial, and these paths end in
 * INewUserListener.onFinish. The wallpaper result arrives in onActivityResult and the
 * interstitial's close or failure arrives in onFinish. Both lead to finishPlaqueAfterSplash,
 * which, for a new user, opens a speed-up page and preloads a second interstitial; the speed-up
 * result event then shows that ad or finishes the flow. Call observeNewUser,
 * registerWallPaperResult and preLoadPlaqueAfterSplash before checkWallPaper, or those paths are
 * not taken.
 */
package com.obraren.business.service.newuser;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RomUtils;
import com.obraren.app.TextCodec;
import com.obraren.business.ad.PreLoadAdWorker;
import com.obraren.business.module.freewifi.FreeWiFiHelper;
import com.obraren.business.module.wallpaper.DecodedBarcode;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.IAppModuleService;
import com.obraren.business.service.page.ICommonPageService;
import com.obraren.business.wifi.WiFiManagement;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.tool.core.bus.EventBus2;
import com.obraren.toolutil.ResourceUtil;
import com.obraren.toolutil.log.EventLogger;

import unnamed.AdRequest;
import unnamed.AdStatsReporter;
import unnamed.AdWorkerFactory;
import unnamed.AppConfig;
import unnamed.AppConstants3;
import unnamed.AppHelper;
import unnamed.FlowLogger;
import unnamed.MmkvHelper;
import unnamed.StatusRecorder;

public abstract class INewUserService implements IAppModuleService, ActivityResultCallback<ActivityResult>, PlaqueAfterSplashService.PlaqueAfterSplashFinish {

    /**
     * 是否为新用户，即尚未完成新用户引导
     *
     * true 新用户引导未完成， false为已完成。
     *
     * 由{@link NewUserChecker#isFinishNewUserProcess()} 取反得到
     *
     */
    protected boolean isNewUser;
    /**
     * This stays null until registerWallPaperResult runs. While it is null, setWallpaper finishes
     * the flow without opening a wallpaper screen.
     */
    protected ActivityResultLauncher<Intent> mWallpaperLauncher;
    protected INewUserListener mNewUserListener;
    /**
     * Created by preloadNewUserInterstitial. While it is still null, showNewUserInterstitial
     * finishes the flow directly.
     */
    private PreLoadAdWorker mInteractionAdWorker;
    private PlaqueAfterSplashService mPlaqueAfterSplash;

    /**
     * Shared end of the wallpaper step and the post-splash ad step. A new user gets a stored flag
     * set and moves on to the speed-up page. Anyone else is reported finished with false, which
     * equals isNewUser in that branch.
     */
    private void finishPlaqueAfterSplash() {
        if (isNewUser) {
            MmkvHelper.getInstance().putBoolean2(TextCodec.decode(""), true);
            startSpeedUpPage();
        } else {
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(false);
            }
        }
    }

    /**
     * True only on the ROM that RomUtils.isXiaomi matches, at SDK level 27 or 28 (O_MR1 or P).
     * getWallResourceId uses it to choose between two resource names.
     */
    private boolean isSpecialMiUi() {
        if (RomUtils.isXiaomi()) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                return true;
            }
        }
        return false;
    }

    public INewUserService() {
        // Read once at construction, so a later change to the onboarding flag is not reflected in
        // isNewUser.
        this.isNewUser = !NewUserChecker.isFinishNewUserProcess();
    }

    /**
     * A wallpaper is needed only if services can be started and no wallpaper is set yet. On the
     * ROM that RomUtils.isOppo matches, below Android Q (SDK 29), the step is always skipped.
     */
    private boolean needWallPaper() {
        boolean needWallPaper;
        needWallPaper = !DecodedBarcode.isWallpaperSet(AppHelper.getAppContext());
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            needWallPaper = false;
        }
        return AppHelper.canStartService() && needWallPaper;
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * 是否外部没网跳转进来的
     */
    protected boolean checkOutsideFreeWiFi(Intent intent) {
        if (intent == null) {
            return false;
        }
        boolean result = intent.getBooleanExtra(TextCodec.decode(""), false);
        EventLogger.logError(TextCodec.decode(""), TextCodec.decode("") + result);
        boolean isNotOverride = AppConfig.isOverride();
        // True only when the free-WiFi feature is enabled, the intent carries the flag, and
        // AppConfig.isOverride returns false.
        return AppConstants3.freeWifiEnabled && result && !isNotOverride;
    }

    public void checkWallPaper(LifecycleOwner owner) {
        // The owner must be an Activity; any other LifecycleOwner makes this cast throw a
        // ClassCastException.
        Activity activity = (Activity) owner;
        Intent intent = activity.getIntent();
        if (checkOutsideFreeWiFi(intent)) {
            WiFiManagement.Companion.getInstance().retryPendingScan();
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(isNewUser);
            }
        } else if (!needWallPaper()) {
            // needWallPaper is also false whenever services cannot start. In that case the flow
            // ends at once, without the post-splash ad.
            if (!AppHelper.canStartService()) {
                if (mNewUserListener != null) {
                    mNewUserListener.onFinish(isNewUser);
                }
            } else {
                if (mPlaqueAfterSplash != null) {
                    mPlaqueAfterSplash.show();
                } else {
                    finishPlaqueAfterSplash();
                }
            }
        } else {
            setWallpaper();
        }
    }

    public void preLoadPlaqueAfterSplash() {
        mPlaqueAfterSplash = new PlaqueAfterSplashService();
        // Loading starts here so the ad can be ready when checkWallPaper or onActivityResult calls
        // show. This service becomes the ad's finish callback.
        mPlaqueAfterSplash.preload(this);
    }

    public Integer getWallResourceId() {
        Integer id ;
        if (isSpecialMiUi()) {
            id = ResourceUtil.getResourceId(AppHelper.getAppContext(), TextCodec.decode(""));
        } else {
             id = ResourceUtil.getResourceId(AppHelper.getAppContext(), TextCodec.decode(""));
        }
        return id;
    }

    public void registerWallPaperResult(ActivityResultCaller caller) {
        // Under the Activity Result API, this must run before the caller reaches the STARTED
        // state.
        mWallpaperLauncher = caller.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this
        );
    }

    private void setWallpaper() {
        if (mWallpaperLauncher == null) {
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(isNewUser);
            }
        } else {
            Intent intent = DecodedBarcode.getInstance().buildIntent();
            mWallpaperLauncher.launch(intent);
            // Stats are reported as soon as the wallpaper screen is launched. The outcome is
            // judged later, in onActivityResult.
            AdStatsReporter.onWallpaperRequest();
        }
    }

    public void observeNewUser(INewUserListener listener) {
        this.mNewUserListener = listener;
    }

    private void observeSpeedUpFinish() {
        // Subscribes handleSpeedUpResult to a decoded event name. Each call to startSpeedUpPage
        // subscribes it again.
        EventBus2.observe(TextCodec.decode(""), null, this::handleSpeedUpResult);
    }

    public void onShowNewUserPop(@NonNull Intent intent) {
        boolean showQuixPop = MmkvHelper.getInstance().getBoolean2(TextCodec.decode(""), false);
        if (showQuixPop) {
            FreeWiFiHelper.getInstance().showTipDialog(ActivityUtils.getTopActivity());
        }
    }

    private void handleSpeedUpResult(String result) {
        // Only the one decoded result value leads to the interstitial. Any other value, including
        // null, finishes the flow.
        if (TextCodec.decode("").equals(result)) {
            showNewUserInterstitial();
        } else {
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(isNewUser);
            }
        }
    }

    protected void startSpeedUpPage() {
        // The observer is set up before the page is launched, so it is in place before the page
        // can post its result.
        observeSpeedUpFinish();
        AppModuleService.getService(ICommonPageService.class).
                launchARouterShellActivity(TextCodec.decode(""));
        preloadNewUserInterstitial();
        FlowLogger.logOnboardingStart();
    }

    /**
     * 预加载新用户插屏广告
     */
    protected void preloadNewUserInterstitial() {
        // The ad code id is chosen by reading the onboarding flag again rather than using the
        // cached isNewUser.
        String codeId = TextCodec.decode(!NewUserChecker.isFinishNewUserProcess() ? "" : "");
        AdRequest request = new AdRequest.Builder().setCodeId(codeId).setListener(new SimpleAdListener() {
            @Override
            public void onAdFailed(String code) {
                super.onAdFailed(code);
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                AdStatsReporter.onInterstitialShown();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (mNewUserListener != null) {
                    mNewUserListener.onFinish(isNewUser);
                }
                AdStatsReporter.onInterstitialClosed();
            }

            @Override
            public void onAdShowFailed(ErrorInfo error) {
                super.onAdShowFailed(error);
                if (mNewUserListener != null) {
                    mNewUserListener.onFinish(isNewUser);
                }
            }
        }).build();
        // The worker is bound to the current top activity. Closing the ad or failing to show it
        // reports finish, while a load failure only calls super.
        mInteractionAdWorker = AdWorkerFactory.getInstance().createWorker(ActivityUtils.getTopActivity(), request);
        mInteractionAdWorker.load();
    }

    /**
     * 展示新用户插屏广告
     */
    protected void showNewUserInterstitial() {
        // If the preload never ran, the flow finishes immediately instead of waiting for an ad.
        if (mInteractionAdWorker != null) {
            mInteractionAdWorker.show(ActivityUtils.getTopActivity());
        } else {
            if (mNewUserListener != null) {
                mNewUserListener.onFinish(isNewUser);
            }
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The result code is ignored. Success is judged by checking whether a wallpaper is now
        // actually set, and the outcome goes to three recorders.
        boolean isWallpaperSet = DecodedBarcode.isWallpaperSet(AppHelper.getAppContext());
        if (isWallpaperSet) {
            AdStatsReporter.onWallpaperSetSuccess();
            FlowLogger.logSetWallpaper(true);
            StatusRecorder.record(true);
        } else {
            AdStatsReporter.onWallpaperSetFailed();
            FlowLogger.logSetWallpaper(false);
            StatusRecorder.record(false);
        }

        // Same continuation as in checkWallPaper: show the preloaded post-splash ad if there is
        // one, otherwise go straight to finishPlaqueAfterSplash.
        if (mPlaqueAfterSplash != null) {
            mPlaqueAfterSplash.show();
        } else {
            finishPlaqueAfterSplash();
        }
    }

    @Override
    public void init(Application context) {
    }

    @Override
    public void onFinish() {
        finishPlaqueAfterSplash();
    }
}
