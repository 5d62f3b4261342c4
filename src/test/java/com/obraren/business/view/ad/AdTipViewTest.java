/*
 * Tests AdTipView. showDelayed attaches the tip to the top activity's content view only when its
 * tag matches the one given to setData, and dismiss removes it again. The tip is found in the
 * content view by a view tag equal to AdTipView's class name. The checks cover the displayed text
 * with its HTML markup dropped and the icon hidden, and the shown tip is rendered to
 * target/ad_tip.png.
 */
package com.obraren.business.view.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdTipViewTest {

    @Test
    public void tipShowsOnTheTopActivityOnlyForItsTag() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdTipView tip = new AdTipView(activity);

        // The tag "video", a text with HTML markup, and a null icon, which leaves iv_icon GONE
        // below.
        tip.setData("video", "<b>Watch</b> to the end", null);
        tip.showDelayed("other");
        // 200 ms of main-looper time covers the delay. With the mismatched tag "other", nothing is
        // added to the content view.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertNull(content.findViewWithTag(AdTipView.class.getName()));

        tip.showDelayed("video");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertSame(tip, content.findViewWithTag(AdTipView.class.getName()));
        assertEquals(View.VISIBLE, tip.getVisibility());
        // The <b> markup is parsed away, leaving only the plain text.
        assertEquals("Watch to the end", ((TextView) tip.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(View.GONE, tip.findViewById(R.id.iv_icon).getVisibility());

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/ad_tip.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        tip.dismiss();
        // After dismiss the tip has no parent, so it is detached from the content view, not just
        // hidden.
        assertNull(tip.getParent());
    }
}
