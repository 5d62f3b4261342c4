/*
 * Hosts MineFragment in a bare FragmentActivity and checks its header, its settings list and the
 * adapter behind it, then checks CacheUtils sizing and clearing on its own. start() adds the
 * fragment, stores the activity in a field that later assertions read, and renders the screen to
 * target/mind_mine.png, which each test overwrites. The recycling test binds several items into a
 * single holder to show that binding resets what a previous item set.
 */
package com.obraren.mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.business.module.person.CommonCenterAdapter;
import com.obraren.business.module.person.ItemStyle;
import com.obraren.business.module.person.SettingItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import unnamed.AppHelper;
import unnamed.CacheUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MindMineTabTest {

    /**
     * Null until start() runs, so tests must call start() before touching it.
     */
    private FragmentActivity activity;

    private View start() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/mind_mine.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return root;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsLabelVersionAndFourRowsWhoseSwitchToggles() throws Exception {
        View root = start();
        // The header label and version must match what the app helpers report for the running app.
        assertEquals(AppHelper.getAppLabel(activity), text(root, R.id.app_name));
        assertEquals(AppUtils.getAppVersionName(), text(root, R.id.app_version));
        RecyclerView rows = root.findViewById(R.id.setting_rv);
        // Exactly four rows; the third must carry this title.
        assertEquals(4, rows.getChildCount());
        assertEquals("清理缓存", text(rows.getChildAt(2), R.id.setting_item_title));
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, rows.getChildAt(i).findViewById(R.id.setting_item_icon).getVisibility());
        }
        // The second row ends in an arrow.
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.end_arrow_icon).getVisibility());
        SwitchCompat pushSwitch = rows.getChildAt(0).findViewById(R.id.switch_btn);
        assertEquals(View.VISIBLE, pushSwitch.getVisibility());
        // The switch's starting state is not fixed, so the check is only that a click flips it.
        boolean before = pushSwitch.isChecked();
        pushSwitch.performClick();
        assertEquals(!before, pushSwitch.isChecked());
    }

    @Test
    public void aRecycledRowShowsOnlyWhatItsNewItemAsksFor() throws Exception {
        RecyclerView rows = start().findViewById(R.id.setting_rv);
        CommonCenterAdapter adapter = (CommonCenterAdapter) rows.getAdapter();
        // A switch row, a placeholder and an arrow row, in that order.
        adapter.bindData(Arrays.asList(new SettingItem("a", ItemStyle.SWITCH),
                new SettingItem(ItemStyle.PLACEHOLDER), new SettingItem("b", ItemStyle.ARROW)));
        // One holder of view type 0 serves every position, as it would when rows are recycled.
        CommonCenterAdapter.SettingViewHolder holder = adapter.createViewHolder(rows, 0);
        for (int position = 0; position < 3; position++) {
            // Binding positions 0, 1 and 2 one after another means only the last item, the arrow
            // row "b", should decide what the row shows.
            adapter.bindViewHolder(holder, position);
        }
        View row = holder.itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.setting_common_view).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.setting_blank_view).getVisibility());
        // The switch shown for item "a" must be hidden again by the arrow item's binding.
        assertEquals(View.GONE, row.findViewById(R.id.switch_btn).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.end_arrow_icon).getVisibility());
    }

    @Test
    public void feedbackButtonOpensFeedbackAndRowTitlesMatchNoHiddenAction() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cached = new File(context.getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // A 2048-byte file placed directly in the cache folder.
            out.write(new byte[2048]);
        }
        View root = start();
        root.findViewById(R.id.feed_btn).performClick();
        // The feedback button must start an ACTION_SENDTO activity.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
        // The dispatch compares titles with hidden ("") names, so the cache row clears nothing.
        RecyclerView rows = root.findViewById(R.id.setting_rv);
        rows.getChildAt(2).performClick();
        assertTrue(cached.exists());
    }

    @Test
    public void cacheSizeCountsTheCacheFolderAndClearEmptiesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // One file sits in a subfolder and one directly in the cache folder, so the size must
        // count nested files.
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.bin"))) {
            out.write(new byte[1536]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "b.bin"))) {
            out.write(new byte[1536]);
        }
        // 1536 + 1536 = 3072 bytes, and 3072 / 1024 = 3, shown with two decimals.
        assertEquals("3.00KB", CacheUtils.getCacheSize(context));
        CacheUtils.clearCache(context);
        // Clearing must reach the file inside the subfolder too.
        assertFalse(new File(dir, "a.bin").exists());
        // An emptied cache reports this text instead of a size.
        assertEquals("无缓存数据", CacheUtils.getCacheSize(context));
    }
}
