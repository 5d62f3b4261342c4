/*
 * A frame that shows a vertical list of setting rows. The constructor reads the background, row
 * layout and divider flag from XML attributes and inflates its own binding. onFinishInflate then
 * applies the background and attaches a CommonCenterAdapter built from those values. Callers pass
 * rows to setItems, which forwards them to that adapter.
 */
package com.obraren.business.module.person.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obraren.business.R;
import com.obraren.business.databinding.LayoutBaseBottomSettingBinding;
import com.obraren.business.module.person.CommonCenterAdapter;
import com.obraren.business.module.person.SettingItem;

import java.util.List;

public class BaseBottomSettingView extends FrameLayout {

    private CommonCenterAdapter adapter;
    private final Drawable background;
    @LayoutRes
    private final int itemLayout;
    private final boolean hideLine;
    private final LayoutBaseBottomSettingBinding binding;

    public BaseBottomSettingView(@NonNull Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Replaces whatever background the superclass constructor applied. A missing
        // setting_background attribute leaves null here, which clears the background.
        setBackground(background);

        binding.baseSettingRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter's first argument is the inverse of hide_line, so the default of false shows
        // dividers.
        adapter = new CommonCenterAdapter(!hideLine, itemLayout);
        binding.baseSettingRv.setAdapter(adapter);

    }

    /**
     * Only valid after onFinishInflate, which the framework calls when this view comes from XML;
     * before that, adapter is still null.
     */
    public void setItems(List<SettingItem> items) {
        adapter.bindData(items);
    }

    public BaseBottomSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBottomSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseBottomSettingView);
        background = array.getDrawable(R.styleable.BaseBottomSettingView_setting_background);
        // Falls back to 0 when base_item_layout is not set, and that 0 goes straight to the
        // adapter.
        itemLayout = array.getResourceId(R.styleable.BaseBottomSettingView_base_item_layout, 0);
        hideLine = array.getBoolean(R.styleable.BaseBottomSettingView_hide_line, false);
        array.recycle();
        // Inflated last and attached to this frame, so baseSettingRv exists by the time
        // onFinishInflate runs.
        binding = LayoutBaseBottomSettingBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
