/*
 * Tests BaiduInfoPlugin and CpuRequestConfig. The plugin builds a feed view and reports loading
 * and error visibility through an IPluginViewState that records each change. The request config
 * turns InfoParams and a channel string into a font size, a channel id, dark mode and an outer
 * user id kept for each config.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.obraren.content.IPluginViewState;
import com.obraren.content.info.InfoParams;
import com.obraren.content.model.ContentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduContentFeedTest {

    /**
     * Records each visibility change in call order, as a name followed by a View visibility
     * constant.
     */
    private final List<String> states = new ArrayList<>();
    private final IPluginViewState viewState = new IPluginViewState() {
        @Override
        public void changeLoading(int visibility) {
            states.add("loading " + visibility);
        }

        @Override
        public void changeError(int visibility) {
            states.add("error " + visibility);
        }
    };

    /**
     * Only sourceId, channel and text size vary; the channel is passed as text so that both
     * numeric and non-numeric channels can be tried.
     */
    private static CpuRequestConfig config(String sourceId, String channel, InfoParams.TextSize size) {
        ContentConfig content = new ContentConfig();
        content.sourceId = sourceId;
        return new CpuRequestConfig(new InfoParams(size, true, 10, 5000, "Hangzhou"), content, channel);
    }

    @Test
    public void feedHidesItsLoadingOnceContentShowsAndShowsTheErrorWithoutSource() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaiduInfoPlugin plugin = new BaiduInfoPlugin(config("app-sid", "1080", InfoParams.TextSize.LARGE));
        plugin.setLoading(viewState);
        ViewGroup feed = (ViewGroup) plugin.createView(activity);
        activity.setContentView(feed);
        // Once content has shown, the only state seen is loading set INVISIBLE, and the click on
        // the first inner child adds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) feed.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(Arrays.asList("loading " + View.INVISIBLE), states);

        states.clear();
        // A null sourceId must give only the error made VISIBLE, with no loading change.
        BaiduInfoPlugin empty = new BaiduInfoPlugin(config(null, "1090", InfoParams.TextSize.SMALL));
        empty.setLoading(viewState);
        activity.setContentView(empty.createView(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("error " + View.VISIBLE), states);
    }

    @Test
    public void requestConfigMapsTextSizeChannelAndKeepsOneOuterId() {
        CpuRequestConfig large = config("sid", "1080", InfoParams.TextSize.LARGE);
        assertEquals(CpuLpFontSize.LARGE, large.getFontSize());
        assertEquals(CpuLpFontSize.REGULAR, config("sid", "1080", InfoParams.TextSize.REGULAR).getFontSize());
        // A non-numeric channel such as news gives channel id 1090.
        assertEquals(1090, config("sid", "news", InfoParams.TextSize.SMALL).getChannelId());
        // The user id is 16 characters long, and one config uses the same value for both the ad
        // request and the web request param.
        String outerId = large.buildAdRequest().getCustomUserId();
        assertEquals(16, outerId.length());
        assertEquals(outerId, large.buildWebAdRequestParam().getCustomUserId());
        assertTrue(large.isDarkMode());
    }
}
