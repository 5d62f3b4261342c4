/*
 * Robolectric tests that run ad loaders inside a real Activity. Each test builds a loader, either
 * directly or through AdWorker with a position config, then calls load and drains the main looper
 * so that posted callbacks run. It then calls show and clicks the ad view or dismisses its dialog.
 * Every callback lands in the shared RecordingAdListener, and its events list is compared in order
 * with the expected sequence, such as loaded, showed, clicked, closed. Two rendering tests also
 * lay out the window at a fixed size and write a PNG under target.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.obraren.business.view.ad.SignalPlusResultAdRender;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.mobvistacore.mobvistaSource;
import com.obraren.sceneadsdk.umengcore.UmengAdLoaderGenerator;
import com.obraren.sceneadsdk.umengcore.UmengSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty listener.
     */
    private final RecordingAdListener listener = new RecordingAdListener();
    /**
     * events is the listener's own list, so clearing events resets what the listener has recorded.
     */
    private final List<String> events = listener.events;
    private Activity activity;
    private FrameLayout container;
    private AdWorkerParams params;

    @Before
    public void setUp() {
        // setup() moves the Activity through create, start and resume, so it has a window that
        // show() can attach views and dialogs to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        params = new AdWorkerParams();
        // Loaders that render inline put their view into this container, and the tests read it
        // back with getChildAt(0).
        params.setBannerContainer(container);
    }

    /**
     * Builds a config item for the UmengSource platform; adType picks the loader kind, and slotId
     * may be null or empty to reach the missing-slot path.
     */
    private static PositionConfigBean.PositionConfigItem item(int adType, String slotId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(new UmengSource().getSourceType());
        item.setAdType(adType);
        item.setAdId(slotId);
        return item;
    }

    /**
     * Runs every task queued on the paused main looper; load results arrive through it, so
     * assertions on events must follow an idle().
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void umengGeneratorHandsEachAdTypeToItsLoader() {
        // Index adType - 1 holds the loader class expected for that adType; for example, adType 2
        // maps to KsInterstitialAdSource, and the null at index 7 means adType 8 yields no loader.
        List<Class<?>> expected = Arrays.asList(RewardVideoSource.class, KsInterstitialAdSource.class,
                KsFullScreenVideoAdapter.class, FeedAdWorker.class, DrawAdWorker.class, ContentAdWorker.class,
                FeedImageWorker.class, null, AdType9Worker.class);
        for (int adType = 1; adType <= 9; adType++) {
            AdLoader loader = new UmengAdLoaderGenerator().createLoader(activity, new UmengSource(),
                    item(adType, "1001"), listener, params, "position");
            assertEquals(expected.get(adType - 1), loader == null ? null : loader.getClass());
            // the Baidu factory also wants the Baidu source name's hash, which the hidden "" never has
            assertNull(AdLoaderFactory3.createLoader(activity, new UmengSource(), item(adType, "1001"), listener,
                    params, "position"));
        }
    }

    @Test
    public void workerLoadsShowsAndHearsClickAndCloseOfItsPosition() {
        // One adType 2 slot, so AdWorker is expected to pick the same KsInterstitialAdSource as in
        // the generator table.
        AdPositions.configure("interstitial", 2, "1001");
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("interstitial"), params, listener);

        worker.load();
        idle();
        // The succeeded loader is only known after the idle above has delivered the load result.
        assertTrue(worker.getSucceedLoader() instanceof KsInterstitialAdSource);
        worker.show(activity);
        // The interstitial shows as a dialog, and dismissing it produces closed only after the
        // looper is idled.
        Dialog page = ShadowDialog.getLatestDialog();
        clickContent(page);
        page.dismiss();
        idle();
        assertEquals(Arrays.asList("loaded", "showed", "clicked", "closed"), events);
    }

    /**
     * Clicks the first child of the dialog's content frame, which is where the ad view sits.
     */
    private static void clickContent(Dialog dialog) {
        FrameLayout content = dialog.findViewById(android.R.id.content);
        content.getChildAt(0).performClick();
    }

    @Test
    public void workerReportsTheSdkErrorWhenTheSlotHasNoId() {
        PositionConfigBean config = new PositionConfigBean();
        // Neither slot has a usable id, one null and one empty, and the worker is expected to
        // report a single failure rather than one per slot.
        config.setAdConfig(Arrays.asList(item(3, null), item(2, "")));
        AdWorker.setPositionConfig("no-slot", config);
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("no-slot"), params, listener);

        worker.load();
        idle();
        assertNull(worker.getSucceedLoader());
        assertEquals(1, events.size());
        // The failure text starts with code 40003 and ends with no slot id; the event itself is
        // the assertion message, so a mismatch shows what arrived.
        assertTrue(events.get(0), events.get(0).startsWith("failed 40003") && events.get(0).endsWith("no slot id"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void umengFeedRendersIntoTheContainerAndReportsShowAndClick() throws Exception {
        // The factory ignores direction and ad and always wraps context and parent in
        // SignalPlusResultAdRender, whose default_btn the test clicks.
        params.setCusStyleRenderFactory((direction, context, parent, ad) -> new SignalPlusResultAdRender(context, parent));
        // adType 4 with a null slot id, and FeedAdWorker is still expected to load.
        AdPositions.configure("feed", 4, null);
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("feed"), params, listener);
        worker.load();
        idle();
        assertTrue(worker.getSucceedLoader() instanceof FeedAdWorker);
        worker.show(activity);
        // The feed renders straight into container, so its button is found there without any
        // dialog.
        container.findViewById(com.obraren.business.R.id.default_btn).performClick();
        assertEquals(Arrays.asList("loaded", "showed", "clicked"), events);

        // The whole decor view is measured and laid out at exactly 480 by 800 so that draw fills
        // the bitmap; NATIVE graphics mode makes the drawn pixels real.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The PNG is written under target for viewing only, and nothing in the test reads it back.
        try (FileOutputStream out = new FileOutputStream("target/feed_ad.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void interactionAdDrawsItsFeedAdInADialogAndReportsItsEvents() throws Exception {
        params.setCusStyleRenderFactory((direction, context, parent, ad) -> new SignalPlusResultAdRender(context, parent));
        // Built directly with a null source instead of through AdWorker.
        AdLoader loader = new UmengInteractionAd(activity, null, item(2, "6001"), listener, params, "interaction");
        loader.load();
        idle();
        loader.show(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        root.findViewById(com.obraren.business.R.id.default_btn).performClick();
        // Height is AT_MOST 800, so the dialog keeps its own measured height, which then sizes
        // both the layout and the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 480, root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(480, root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/interaction_ad.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        dialog.dismiss();
        idle();
        assertEquals(Arrays.asList("loaded", "showed", "clicked", "closed"), events);

        events.clear();
        // The same loader with a null slot id fails during load with code 40001, not the worker's
        // 40003.
        new UmengInteractionAd(activity, null, item(2, null), listener, params, "interaction").load();
        idle();
        assertEquals(Collections.singletonList("failed 40001:no slot id"), events);
    }

    @Test
    public void meishuBannerAndRewardVideoLoadAndShowOnTheStandIn() {
        // No closed is expected for the banner because nothing is dismissed.
        AdLoader banner = new MeishuBannerSource(activity, null, item(4, "2001"), listener, params, "banner");
        loadShowAndClick(banner);
        assertEquals(Arrays.asList("loaded", "showed", "clicked"), events);

        events.clear();
        // The reward video shows as a dialog, and dismissing it yields reward before closed.
        AdLoader video = new RewardVideoSource(activity, null, item(1, "2002"), listener, params, "video");
        loadShowAndDismiss(video);
        assertEquals(Arrays.asList("loaded", "showed", "reward", "closed"), events);
    }

    @Test
    public void pangleSplashAndRewardVideoLoadAndShowOnTheStandIn() {
        AdLoader splash = new CsjSplashAdLoader(activity, null, item(0, "3001"), listener, params, "splash");
        loadShowAndClick(splash);
        assertEquals(Arrays.asList("loaded", "showed", "clicked"), events);

        events.clear();
        AdLoader video = new TtRewardVideoAdapter(activity, null, item(1, "3002"), listener, params, "video");
        loadShowAndDismiss(video);
        assertEquals(Arrays.asList("loaded", "showed", "reward", "closed"), events);
    }

    @Test
    public void biddingLoaderLosesToAHigherPriceAndTheNextSlotLoads() {
        // The item with property 5 is the bidder, and the other item's fixed ecpm of 2.0 is the
        // price it is compared against.
        PositionConfigBean.PositionConfigItem bidding = item(4, "4001");
        bidding.setProperty(5);
        PositionConfigBean.PositionConfigItem other = item(4, "4002");
        other.setEcpm(2.0);
        mobvistaSource source = new mobvistaSource();
        MbNativeFeedAd bidder = new MbNativeFeedAd(activity, source, bidding, listener, params, "feed");
        MbNativeFeedAd next = new MbNativeFeedAd(activity, source, other, listener, params, "feed");
        bidder.setNextLoader(next);

        // At 3.0 the bidder beats 2.0, so the comparison fires no listener event.
        bidder.ecpm = 3.0;
        bidder.compareGroupAdLoaderEcpm(next);
        idle();
        assertEquals(Collections.emptyList(), events);

        // At 1.5 the bidder loses to 2.0, and next loads and reports loaded through the shared
        // listener.
        bidder.ecpm = 1.5;
        bidder.compareGroupAdLoaderEcpm(next);
        idle();
        assertEquals(Collections.singletonList("loaded"), events);
        next.show(activity);
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("loaded", "showed", "clicked"), events);
    }

    @Test
    public void mintegralSplashLoadsAndShowsInTheContainer() {
        AdLoader splash = new SplashAd(activity, null, item(0, "5001"), listener, params, "splash");
        loadShowAndClick(splash);
        // Removing the splash view from the container is what produces the closed event.
        container.removeAllViews();
        assertEquals(Arrays.asList("loaded", "showed", "clicked", "closed"), events);
    }

    /**
     * Shared path for inline loaders; the ad view must be the container's first child.
     */
    private void loadShowAndClick(AdLoader loader) {
        loader.load();
        idle();
        loader.show(activity);
        container.getChildAt(0).performClick();
    }

    /**
     * Shared path for dialog loaders; the idle after dismiss lets the closed callback run.
     */
    private void loadShowAndDismiss(AdLoader loader) {
        loader.load();
        idle();
        loader.show(activity);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }
}
