/*
 * Robolectric tests for small UI helpers. They cover reaching the Activity behind wrapped
 * contexts, clamping, transparency checks and detaching a view, then the status bar padding, the
 * display cutout setup, and how a data source notifies its observers. Every test builds a real
 * Activity through Robolectric, so window and layout calls run against the shadowed framework.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    @Test
    public void popupUtilsFindTheActivityAndClamp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Two ContextWrapper layers wrap the Activity, so getActivity has to walk base contexts
        // twice to return it.
        Context wrapped = new ContextWrapper(new ContextWrapper(activity));
        assertSame(activity, PopupUtils.getActivity(wrapped, 5));
        // When the context already is the Activity, it comes back even with 0 as the second
        // argument.
        assertSame(activity, PopupUtils.getActivity(activity, 0));
        // 9 lies above the range 0 to 5, so the result is its top, 5.
        assertEquals(5, PopupUtils.clamp(9, 0, 5));
        // A fully transparent ColorDrawable counts as transparent, while an opaque red one does
        // not.
        assertTrue(PopupUtils.isNullOrTransparent(new ColorDrawable(Color.TRANSPARENT)));
        assertFalse(PopupUtils.isNullOrTransparent(new ColorDrawable(Color.RED)));
        FrameLayout parent = new FrameLayout(activity);
        View child = new View(activity);
        parent.addView(child);
        // removeFromParent returns the same view, now detached, so it can be added to another
        // parent.
        assertSame(child, PopupUtils.removeFromParent(child));
        assertNull(child.getParent());
    }

    @Test
    public void statusBarPaddingGrowsOnlyAFixedHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        FrameLayout fixed = new FrameLayout(activity);
        FrameLayout wrapped = new FrameLayout(activity);
        parent.addView(fixed, new FrameLayout.LayoutParams(10, 48));
        parent.addView(wrapped, new FrameLayout.LayoutParams(10, ViewGroup.LayoutParams.WRAP_CONTENT));
        StatusBarUtil.addStatusBarPadding(fixed);
        StatusBarUtil.addStatusBarPadding(wrapped);
        // The WRAP_CONTENT view gets only padding, so its top padding gives the status bar height.
        // The fixed 48 px view must grow by exactly that amount: with a 24 px bar it would be 72,
        // which keeps its content area at 48.
        int statusBar = wrapped.getPaddingTop();
        assertTrue(statusBar > 0);
        assertEquals(48 + statusBar, fixed.getLayoutParams().height);
        // A WRAP_CONTENT height is left as it is, since the padding alone already makes room.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, wrapped.getLayoutParams().height);
    }

    @Test
    public void notchSettingsUseTheShortEdges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotchUtils.applyFullNotchSettings(activity);
        // applyFullNotchSettings switches the window to short-edges cutout mode.
        // getNotchHeight(null) gives 0 instead of throwing, and the plain test activity reports no
        // notch.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertEquals(0, NotchUtils.getNotchHeight(null));
        assertFalse(NotchUtils.hasNotch(activity));
    }

    @Test
    public void observableDataSourceNotifiesItsObservers() {
        ObservableDataSource source = new ObservableDataSource() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public ItemView createView(Context context, int position) {
                return null;
            }

            @Override
            public ItemWorker createWorker(Context context) {
                return null;
            }
        };
        // counts[0] tallies onChanged and counts[1] tallies onInvalidated. The notify after
        // removeObserver must not arrive, so each count stays at 1.
        int[] counts = new int[2];
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                counts[0]++;
            }

            @Override
            public void onInvalidated() {
                counts[1]++;
            }
        };
        source.addObserver(observer);
        source.notifyDataChanged();
        source.invalidate();
        source.removeObserver(observer);
        source.notifyDataChanged();
        assertEquals(1, counts[0]);
        assertEquals(1, counts[1]);
        // getPriority is not overridden here, so this checks the default of 1, even for a null
        // context.
        assertEquals(1f, source.getPriority(null, 0), 0);
    }
}
