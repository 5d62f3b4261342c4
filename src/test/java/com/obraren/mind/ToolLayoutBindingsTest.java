/*
 * Inflates each of these generated view-binding classes with a plain activity's inflater and
 * asserts that one bound field, or the root, is present. Generated bindings look up their required
 * views while inflating and throw if one is missing, so getting a binding back at all already
 * shows its layout has every view it binds. Nothing is attached to a window or drawn.
 */
package com.obraren.mind;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.obraren.app.databinding.ActivityLaunchAdBinding;
import com.obraren.app.databinding.ActivityLaunchBinding;
import com.obraren.app.databinding.FragmentFuliWrapperBinding;
import com.obraren.app.databinding.FragmentMineBinding;
import com.obraren.app.databinding.ViewMainStartupBinding;
import com.obraren.business.databinding.ActivityBaseTitleLayoutBinding;
import com.obraren.mind.databinding.ActivityCompassLayoutBinding;
import com.obraren.mind.databinding.ActivitySpiritLayoutBinding;
import com.obraren.tool.base.databinding.HuyiWindowVideoTipBinding;
import com.obraren.tool.base.databinding.LayoutTitlebarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launch, fuli, mine, compass, spirit, title-bar and base-title bindings find every view they bind.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolLayoutBindingsTest {

    @Test
    public void everyBindingInflates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Only the two-argument inflate form below needs a parent to inflate into.
        FrameLayout parent = new FrameLayout(activity);
        assertNotNull(ActivityLaunchAdBinding.inflate(inflater, parent).startupview);
        assertNotNull(ActivityLaunchBinding.inflate(inflater).startupview);
        FragmentFuliWrapperBinding fuli = FragmentFuliWrapperBinding.inflate(inflater);
        // The root and the flContent field are the same view, so the layout's root view itself
        // carries that id.
        assertSame(fuli.getRoot(), fuli.flContent);
        // Only the root is checked for this binding.
        assertNotNull(FragmentMineBinding.inflate(inflater).getRoot());
        assertNotNull(ViewMainStartupBinding.inflate(inflater).pbLoading);
        assertNotNull(ActivityBaseTitleLayoutBinding.inflate(inflater).baseTitleBar);
        assertNotNull(ActivityCompassLayoutBinding.inflate(inflater).compassView);
        assertNotNull(ActivitySpiritLayoutBinding.inflate(inflater).commonTitleBar);
        assertNotNull(HuyiWindowVideoTipBinding.inflate(inflater).tvMessage);
        assertNotNull(LayoutTitlebarBinding.inflate(inflater).tvTitle);
    }
}
