/*
 * Shows a settings list in a RecyclerView. Each SettingItem becomes either a placeholder gap or a
 * titled row with an optional icon plus extra text, an arrow or a switch, depending on its
 * ItemStyle. Item height, right icon and icon size are read in onCreateViewHolder, so changes made
 * through changeItemHigh reach only rows created afterwards. Each SettingViewHolder handles taps
 * by comparing the row's trimmed title with decoded labels, then calls CommonActions or
 * ICommonPageService. It also keeps the switch bound to a stored flag.
 */
package com.obraren.business.module.person;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.app.TextCodec;
import com.obraren.business.R;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.page.ICommonPageService;
import com.obraren.tool.utils.PackageUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.CacheUtils;
import unnamed.LogUtil;
import unnamed.MmkvHelper;

public class CommonCenterAdapter extends RecyclerView.Adapter<CommonCenterAdapter.SettingViewHolder> {

    private List<SettingItem> data = new ArrayList<>();
    /**
     * When true, a split line is drawn above each row except the first one and any row right after
     * a placeholder.
     */
    private boolean needSplitLine = true;
    @LayoutRes
    private int mLayout = 0;
    /**
     * Width and height applied to the arrow icon. A value of 0 keeps the layout's own size.
     */
    private int mRadius;
    private Drawable mRightDrawable;


    public CommonCenterAdapter() {
    }

    /**
     * 是否需要分割线
     *
     * @param needSplitLine
     */
    public CommonCenterAdapter(boolean needSplitLine) {
        this.needSplitLine = needSplitLine;
    }

    public CommonCenterAdapter(boolean needSplitLine, @LayoutRes int paramLayout) {
        this.needSplitLine = needSplitLine;
        this.mLayout = paramLayout;
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws all rows.
     */
    public void bindData(List<SettingItem> settingItems) {
        this.data = settingItems;
        notifyDataSetChanged();
    }


    /**
     * Row height in pixels set on newly inflated rows. A value of 0 or less keeps the layout's
     * height.
     */
    private int itemHeight;

    /**
     * 更改布局高度
     *
     * @param itemHeight
     */
    public void changeItemHigh(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    /**
     * Sets the arrow drawable and its square size, used by rows created after this call.
     */
    public void changeItemHigh(Drawable rightDrawable, int radius) {
        this.mRightDrawable = rightDrawable;
        this.mRadius = radius;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @LayoutRes
    protected int layoutResId() {
        return mLayout;
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId(), parent, false);
        if (itemHeight > 0) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = itemHeight;
            itemView.setLayoutParams(params);
        }
        return new SettingViewHolder(itemView, mRightDrawable, mRadius);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
        // Every visibility is set on each bind, because recycled holders may still show another
        // row's state.
        SettingItem item = data.get(position);
        ItemStyle style = item.getStyle();

        // 占位样式
        if (style == ItemStyle.PLACEHOLDER) {
            holder.placeholder.setVisibility(View.VISIBLE);
            holder.baseCommonParent.setVisibility(View.GONE);
            return;
        }
        holder.placeholder.setVisibility(View.GONE);
        holder.baseCommonParent.setVisibility(View.VISIBLE);

        if (needSplitLine) {
            // Example: for rows [arrow, arrow, placeholder, switch], only the second row shows the
            // line.
            if (position == 0 || data.get(position - 1).getStyle() == ItemStyle.PLACEHOLDER) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        } else {
            holder.line.setVisibility(View.GONE);
        }
        if (item.getIconRes() != 0) {
            holder.settingIcon.setVisibility(View.VISIBLE);
            holder.settingIcon.setImageResource(item.getIconRes());
        } else {
            holder.settingIcon.setVisibility(View.GONE);
        }
        holder.extraInfo.setVisibility(View.GONE);
        holder.arrow.setVisibility(View.GONE);
        holder.switchCompat.setVisibility(View.GONE);


        Context context = holder.itemView.getContext();
        String title = item.getTitle();
        holder.title.setText(item.getTitle());

        switch (style) {
            case ONLY_TEXT:
                holder.extraInfo.setVisibility(View.VISIBLE);
                // Titles that match neither label leave the extra text empty.
                String return_text = "";
                if (title.equals(TextCodec.decodeLabel(""))) {
                    // 缓存大小
                    return_text = CacheUtils.getCacheSize(context);
                } else if (title.equals(TextCodec.decodeLabel(""))) {
                    // 版本信息
                    return_text = String.format(TextCodec.decodeLabel(""),
                        PackageUtils.getPackageLabel(context, context.getPackageName()));
                }
                holder.extraInfo.setText(return_text);
                break;
            case ARROW:
                // 箭头样式
                holder.arrow.setVisibility(View.VISIBLE);
                break;
            case SWITCH:
                // switch样式
                holder.switchCompat.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public static class SettingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        /**
         * COUNTS taps within DURATION milliseconds open the app info page.
         */
        private static final int COUNTS = 5;
        private static final long DURATION = 1000;
        /**
         * 数组的长度为要点击的次数
         */
        private long[] mHits = new long[COUNTS];
        private final ICommonPageService service;

        private final ImageView arrow;
        private final TextView title;
        private final TextView extraInfo;
        private final SwitchCompat switchCompat;

        private final ViewGroup baseCommonParent;
        private final View placeholder;
        private final View line;
        private final ImageView settingIcon;

        /**
         * Looks up every row view once. The click listener sits on the whole row view, not on a
         * single child.
         */
        public SettingViewHolder(@NonNull View itemView, Drawable rightDrawable, int im_layout_params) {
            super(itemView);
            service = AppModuleService.getService(ICommonPageService.class);

            arrow = itemView.findViewById(R.id.end_arrow_icon);
            title = itemView.findViewById(R.id.setting_item_title);
            extraInfo = itemView.findViewById(R.id.setting_extra_info);
            switchCompat = itemView.findViewById(R.id.switch_btn);

            baseCommonParent = itemView.findViewById(R.id.setting_common_view);
            placeholder = itemView.findViewById(R.id.setting_blank_view);
            line = itemView.findViewById(R.id.setting_split_line);
            settingIcon = itemView.findViewById(R.id.setting_item_icon);

            // 设置 item 点击效果
            itemView.setBackgroundResource(R.drawable.bg_white_click_select);
            itemView.setOnClickListener(this);
            initNewsPushSwitch();
            changeRightIcon(rightDrawable, im_layout_params);
        }

        private void changeRightIcon(Drawable rightDrawable, int im_layout_params) {
            if (rightDrawable != null) {
                arrow.setImageDrawable(rightDrawable);
            } else {
                arrow.setImageResource(R.drawable.ic_setting_arrow);
            }
            if (im_layout_params == 0) return;
            // The cast requires the arrow to sit inside a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) arrow.getLayoutParams();
            layoutParams.width = im_layout_params;
            layoutParams.height = im_layout_params;
            arrow.setLayoutParams(layoutParams);
        }

        /**
         * 短时间内连续点击指定次数后打开应用信息页
         */
        private void checkAppInfo() {
            // 每次点击时，数组向前移动一位
            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
            // 为数组最后一位赋值
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
            // This holds when the oldest of the last five taps is at most 1000 ms old. For taps at
            // 0, 200, 400, 600 and 800 ms, the check is 0 >= -200. The array is then cleared so a
            // sixth tap does not fire again.
            if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
                mHits = new long[COUNTS];//重新初始化数组
                service.launchAppInfoActivity();
            }
        }

        /**
         * 初始化新闻推送选项
         */
        private void initNewsPushSwitch() {
            // When canStartService returns true, the switch keeps its layout state and gets no
            // listener.
            if (AppHelper.canStartService()) {
                return;
            }

            // The stored state is applied before the listener is attached, so restoring it does
            // not write it back.
            switchCompat.setChecked(MmkvHelper.getInstance().getFlag(TextCodec.decodeLabel("")));
            switchCompat.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // 保存开关状态
            MmkvHelper.getInstance().putBoolean2(TextCodec.decodeLabel(""), isChecked);
        }

        @Override
        public void onClick(View v) {
            // Rows are told apart only by their displayed text, so two rows with the same title
            // act the same.
            String itemTitle = title.getText().toString().trim();
            Context context = v.getContext();

            if (itemTitle.equals(TextCodec.decodeLabel(""))) {
                // 执行缓存清理
                CacheUtils.clearCache(context);
                // After clearing, the shown cache size is replaced with a decoded label.
                extraInfo.setText(TextCodec.decodeLabel(""));
                LogUtil.showMessage(context, TextCodec.decodeLabel(""));
            } else if (itemTitle.equals(TextCodec.decodeLabel(""))) {
                // 反馈
                CommonActions.getInstance().openFeedback();
            } else if (itemTitle.equals(TextCodec.decodeLabel(""))) {
                // 关于我们
                service.launchAboutUsActivity();
            } else if (itemTitle.equals(TextCodec.decodeLabel(""))) {
                // 版本号
                LogUtil.showMessage(AppHelper.getAppContext(),
                    AppHelper.getAppLabel(AppHelper.getAppContext()) + TextCodec.decodeLabel("")
                    + AppUtils.getAppVersionName());
                // Each tap on this row also counts toward the five-tap shortcut.
                checkAppInfo();
            } else if (itemTitle.equals(TextCodec.decodeLabel(""))) {
                // 扫描二维码
                CommonActions.getInstance().openQrCodeScanner();
            } else if (itemTitle.equals(TextCodec.decodeLabel(""))) {
                // 退出登录
                CommonActions.getInstance().logout();
            }
        }
    }
}
