/*
 * Fragment hosting a SceneSdkWebView that loads mDirectUrl and forwards native events to the page
 * as JavaScript calls. initView looks up the view, lazyInit attaches the JS interface and loads
 * the page, and lifecycle and visibility changes pause or resume the view. Calls from the web
 * service arrive through the WebCallback methods: onCall runs at once, while onResumeCall queues a
 * script in mCacheResumeCall that onResume flushes. A tab-intercept event from EventBus2 is also
 * passed to the page with the tab name.
 */
package com.obraren.business.web.component;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.tools.base.fragment.BaseFragment;
import com.obraren.business.R;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.web.IWebService;
import com.obraren.business.web.BaseWebInterface;
import com.obraren.business.web.inter.WebCallback;
import com.obraren.sceneadsdk.adcore.web.JsCallBuilder;
import com.obraren.tool.core.bus.EventBus2;
import com.obraren.toolutil.log.EventLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ScreenUtil;
import unnamed.StringHolder;

/**
 * 网页fragment
 */
@Route(path = "/web/CommonWebViewFragment")
public class ClientCommonWebFragment extends BaseFragment implements WebCallback {

	/**
	 * Filled by the injector from the fragment arguments; initView and lazyInit use it without a
	 * null check, so it must be set before the view is built.
	 */
	@Autowired(name = "htmlUrl")
	protected String mDirectUrl;

	private SceneSdkWebView mSceneSdkWebView;


	/**
	 * Scripts built in onResumeCall, waiting for the next onResume; they run in insertion order
	 * and are then cleared.
	 */
	private final List<String> mCacheResumeCall = new ArrayList<>();

	private void observeTabIntercept() {


		EventBus2.observe(com.obraren.app.TextCodec.decodeLabel(""), this, StringHolder.class, stringHolder -> onTabIntercept(stringHolder));

	}

	/**
	 * tab切换拦截时回调h5
	 */
	private void onTabIntercept(StringHolder stringHolder) {

		// Events arriving before initView or after onDestroy find no view and are dropped.
		if (mSceneSdkWebView == null) {
			return;
		}
		String tabName = stringHolder.getValue();

		EventLogger.log(this, com.obraren.app.TextCodec.decodeLabel(""));
		JsCallBuilder.callJs(mSceneSdkWebView.getWebView(), JsCallBuilder.build(com.obraren.app.TextCodec.decodeLabel(""), tabName));
	}

	@Override
	protected void initData() {
		IWebService service = AppModuleService.getService(IWebService.class);
		if (service != null){
			// Passes this fragment twice, the second time as the WebCallback that receives onCall
			// and onResumeCall; nothing happens if the service is not registered.
			service.getWebObserveRunnable(this, this).run();
		}
	}

	@Override
	protected void initListener() {

		observeTabIntercept();
	}

	@Override
	protected void initView() {
		mSceneSdkWebView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
		final View topSpace = findViewById(R.id.top_space);
		final Window window = ActivityUtils.getTopActivity().getWindow();
		int statusBarFlag = window.getAttributes().flags;
		// 非全屏时才需要给状态栏留出空间
		boolean isNotFullScreen = (statusBarFlag & ~WindowManager.LayoutParams.FLAG_FULLSCREEN) == statusBarFlag;
		if (isNotFullScreen && mDirectUrl.contains(com.obraren.app.TextCodec.decodeLabel(""))) {
			topSpace.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams param = topSpace.getLayoutParams();
			// Gives the spacer the status-bar height so page content starts below it.
			param.height = ScreenUtil.getStatusBarHeight(getContext());
		}
	}

    @Override
    protected int layoutResID() {
        return R.layout.override_sceneadsdk_sign_fuli_fragment;
    }

	private BaseWebInterface mBaseWebInterface;

	@Override
	public void lazyInit() {
		// Replaces any earlier interface before adding a new BaseWebInterface, which onDestroy
		// later destroys.
		if (mSceneSdkWebView != null) {
			mSceneSdkWebView.resetWebInterface();
			mBaseWebInterface = new BaseWebInterface(mSceneSdkWebView.getWebView());
			mSceneSdkWebView.addJavascriptInterface(mBaseWebInterface);
			mSceneSdkWebView.loadUrlWithoutParams(mDirectUrl, true);
		}
	}

	@Override
	public boolean onBackPressed() {
		if (mSceneSdkWebView != null) {
			// When a view exists its result is returned as is, and the base handler is skipped.
			return mSceneSdkWebView.onBackPress();
		}
		return super.onBackPressed();
	}

	@Override
	public void onCall(String activityName, String methodName, Object... args) {
		// Calls addressed to another tab are ignored.
		if (mTabName.equals(activityName)) {
			EventLogger.log(this, com.obraren.app.TextCodec.decodeLabel("") + methodName + com.obraren.app.TextCodec.decodeLabel("") + Arrays.toString(args));
			JsCallBuilder.callJs(mSceneSdkWebView.getWebView(), JsCallBuilder.build(methodName, args));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (mSceneSdkWebView != null) {
			mSceneSdkWebView.destroy();
			mSceneSdkWebView = null;
		}

		if (mBaseWebInterface != null) {
			mBaseWebInterface.destroy();
			mBaseWebInterface = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mSceneSdkWebView != null) {
			mSceneSdkWebView.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only a visible fragment resumes the web view, matching setUserVisibleHint.
		if (getUserVisibleHint() && mSceneSdkWebView != null) {
			mSceneSdkWebView.onResume();
		}

		if(mCacheResumeCall.size() > 0){
			for(String resumeCall : mCacheResumeCall){
				EventLogger.log(this, com.obraren.app.TextCodec.decodeLabel("") + resumeCall);
				JsCallBuilder.callJs(mSceneSdkWebView.getWebView(),resumeCall);
			}
			mCacheResumeCall.clear();
		}
	}

	@Override
	public void onResumeCall(String activityName, String methodName, Object... args) {

		if (mTabName.equals(activityName)) {
			EventLogger.log(this, com.obraren.app.TextCodec.decodeLabel("")+ methodName + com.obraren.app.TextCodec.decodeLabel("") + Arrays.toString(args));
			mCacheResumeCall.add(JsCallBuilder.build(methodName, args));
		}
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Acts only once isLoaded is set, so hint changes before then leave the view as it is.
		if (isLoaded) {
			if (mSceneSdkWebView != null) {
				if (isVisibleToUser) {
					mSceneSdkWebView.onResume();
				} else {
					mSceneSdkWebView.onPause();
				}
			}
		}
	}
}
