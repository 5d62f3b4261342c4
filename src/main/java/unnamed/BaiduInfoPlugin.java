/*
 * Hosts a CpuAdView content feed inside a FrameLayout and reports its activity. createView builds
 * the container, creates the view with ids and request parameters taken from the CpuRequestConfig,
 * requests data and adds the view. The lifecycle and back-key methods forward to that view and do
 * nothing before it exists. Listener callbacks switch the loading or error state of the
 * IPluginViewState given to setLoading, and send statistics and click tracking using the config's
 * content settings.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.obraren.content.ContentLog;
import com.obraren.content.IPluginViewState;
import com.obraren.content.IPluginWithViewState;
import com.obraren.content.network.stat.ContentStatistics;

public final class BaiduInfoPlugin implements IPluginWithViewState {
    private static final String LOG_TAG = "info_baidu_InfoView";
    private final CpuRequestConfig source;
    private CpuAdView cpuAdView;
    private FrameLayout container;
    private IPluginViewState viewState;

    public BaiduInfoPlugin(CpuRequestConfig source) {
        this.source = source;
    }


    @Override
    public void setLoading(IPluginViewState loading) {
        // Without a state object the callbacks skip every loading and error change, so it must be
        // set before content arrives for those updates to show.
        this.viewState = loading;
    }

    public void onResume() {
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
    }

    public void onPause() {
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
    }

    public void onDestroy() {
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
    }

    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        if (cpuAdView != null) {
            return cpuAdView.onKeyBackDown(keyCode, event);
        } else {
            return false;
        }
    }

    public View createView(Context context) {
        container = new FrameLayout(context);
        loadAd(context);
        return container;
    }

    private void loadAd(Context context){
        CpuAdView.CpuAdViewInternalStatusListener listener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void onContentImpression(String s) {
                if(viewState != null){
                    viewState.changeLoading(View.INVISIBLE);
                }
                ContentLog.developD(LOG_TAG,"impressionContentNums =  " + s);
                // The callback passes the impression count as text, and text that does not parse
                // counts as one. For example, 3 sends three impression events, while 0 or a
                // negative number sends none.
                int count = 1;
                try {
                    count = Integer.parseInt(s);
                }catch (Exception e){}

                for (int i=0;i<count;i++){
                    ContentStatistics.newRequest("Hummer_info_impression").config(source.getContentConfig()).request23();
                }

            }

            @Override
            public void onAdImpression(String s) {
                if(viewState != null){
                    viewState.changeLoading(View.INVISIBLE);
                }
                ContentLog.developD(LOG_TAG,"impressionAdNums =  " + s);
            }

            @Override
            public void onAdClick() {
                ContentLog.developD(LOG_TAG,"onAdClick: ");
                // Ad clicks are only tracked, whereas content clicks below also send a click
                // statistic.
                ClickTracker.track(source.getContentConfig());
            }

            @Override
            public void onContentClick() {
                ContentLog.developD(LOG_TAG,"onContentClick: ");

                ContentStatistics.newRequest("Hummer_info_click").config(source.getContentConfig()).request23();

                ClickTracker.track(source.getContentConfig());
            }

            @Override
            public void loadDataError(String s) {
                ContentLog.e(LOG_TAG,"loadDataError: " + s);
                if(viewState != null){
                    viewState.changeError(View.VISIBLE);
                }
            }
        };

        // Each createView call makes a new container and view and replaces this reference, so the
        // lifecycle methods reach only the latest view.
        cpuAdView =  new CpuAdView(context, source.getSourceId(), source.getChannelId(), source.buildWebAdRequestParam(), listener);
        cpuAdView.requestData();

        if(container != null) {
            container.addView(cpuAdView);
        }
    }
}
