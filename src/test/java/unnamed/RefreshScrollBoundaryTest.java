/*
 * Builds a 100 by 100 FrameLayout holding a ScrollView whose content is 300 tall, then checks
 * ScrollUtils at touch points as the scroll offset and view tags change. The views are measured
 * and laid out by hand, because nothing attaches them to a window. The checks go through three
 * setups: the scroll at top and at 50, the scroll at its bottom with tags set, and a covering view
 * laid over the scroll view.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefreshScrollBoundaryTest {

    @Test
    public void touchPointFindsTheScrollableChild() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        ScrollView scrollView = new ScrollView(root.getContext());
        View content = new View(root.getContext());
        // A 300 px child in a 100 px scroll view leaves 200 px of scroll range, from offset 0 to
        // 200.
        content.setMinimumHeight(300);
        scrollView.addView(content);
        root.addView(scrollView, new FrameLayout.LayoutParams(100, 100));
        root.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // Without this layout every view would have zero bounds and no touch point would fall
        // inside the ScrollView.
        root.layout(0, 0, 100, 100);
        PointF touch = new PointF(10, 10);

        assertTrue(ScrollUtils.canScrollIntoChild(root, touch));
        assertFalse(ScrollUtils.canScrollAtPoint(root, touch, false));
        scrollView.scrollTo(0, 50);
        assertFalse(ScrollUtils.canScrollIntoChild(root, touch));
        // The point (10, 150) lies below the 100 px root, and there the answer is true even though
        // (10, 10) now answers false.
        assertTrue(ScrollUtils.canScrollIntoChild(root, new PointF(10, 150)));
        assertFalse(ScrollUtils.canScrollAtPoint(root, touch, true));
        // The TAG_IGNORE tag on the root turns the previous false into true for the same point and
        // flag.
        root.setTag(ViewTagUtils.TAG_IGNORE);
        assertTrue(ScrollUtils.canScrollAtPoint(root, touch, true));

        root.setTag(null);
        // An offset of 200 is the end of the range (300 - 100).
        scrollView.scrollTo(0, 200);
        assertTrue(ScrollUtils.canScrollAtPoint(root, touch, true));
        scrollView.setTag("fixed");
        // Tagging the scroll view "fixed" turns the previous true into false.
        assertFalse(ScrollUtils.canScrollAtPoint(root, touch, true));

        scrollView.setTag(null);
        View cover = new View(root.getContext());
        cover.setTag("fixed");
        // The cover is added last, so it is drawn over the ScrollView at the touch point.
        root.addView(cover, new FrameLayout.LayoutParams(100, 100));
        // The view tree must be measured and laid out again so the new cover gets its 100 by 100
        // bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 100, 100);
        assertFalse(ScrollUtils.canScrollAtPoint(root, touch, true));
    }
}
