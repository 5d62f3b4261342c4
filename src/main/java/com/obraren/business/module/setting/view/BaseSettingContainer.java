/*
 * A frame holding a RecyclerView of setting rows whose look is fixed by XML attributes. The
 * constructor reads the row layout, divider flag, row height and a right-hand icon with its
 * radius, then inflates its binding into itself. onFinishInflate turns those values into a
 * CommonCenterAdapter and attaches it with a vertical LinearLayoutManager. setItems later hands
 * rows to that adapter. Unlike BaseBottomSettingView, it supplies a default row layout and draws
 * dividers unless told otherwise.
 */
package com.obraren.business.module.setting.view;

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
import com.obraren.business.databinding.LayoutBaseSettingContainerBinding;
import com.obraren.business.module.person.CommonCenterAdapter;
import com.obraren.business.module.person.SettingItem;

import java.util.List;

public class BaseSettingContainer extends FrameLayout {

    private CommonCenterAdapter adapter;
    @LayoutRes
    private final int itemLayout;
    private final boolean needLine;
    private final int itemHeight;
    private final int rightIconRadius;
    private final Drawable rightIconSrc;
    private final LayoutBaseSettingContainerBinding binding;

    public BaseSettingContainer(@NonNull Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        adapter = new CommonCenterAdapter(needLine, itemLayout);
        // Both overloads of changeItemHigh receive the raw attribute values, including 0 for an
        // unset height or radius and null for an unset icon.
        adapter.changeItemHigh(itemHeight);
        adapter.changeItemHigh(rightIconSrc, rightIconRadius);

        binding.settingRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.settingRv.setAdapter(adapter);
    }

    /**
     * adapter only exists once onFinishInflate has run, so a call made earlier dereferences null.
     */
    public void setItems(List<SettingItem> items) {
        adapter.bindData(items);
    }

    public BaseSettingContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSettingContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseSettingContainer);
        itemLayout = array.getResourceId(R.styleable.BaseSettingContainer_item_setting_layout, R.layout.item_setting_layout);
        needLine = array.getBoolean(R.styleable.BaseSettingContainer_need_line, true);
        // getDimensionPixelOffset truncates to whole pixels, so for example 48.7px becomes 48.
        itemHeight = array.getDimensionPixelOffset(R.styleable.BaseSettingContainer_item_height, 0);
        rightIconRadius = array.getDimensionPixelOffset(R.styleable.BaseSettingContainer_right_icon_radius, 0);
        rightIconSrc = array.getDrawable(R.styleable.BaseSettingContainer_right_icon_src);
        array.recycle();
        // Inflated last and attached to this frame, so settingRv is ready when onFinishInflate
        // runs.
        binding = LayoutBaseSettingContainerBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
