/*
 * Builds the settings page: app name and version at the top, a block of setting rows, and a
 * feedback button. initView fills the views from the binding and passes the rows built by getData
 * to the settings container. initListener registers the fragment as the click handler for the
 * feedback button only.
 */
package com.obraren.mind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.fragment.BaseBindingFragment;
import com.obraren.business.module.person.CommonActions;
import com.obraren.business.module.person.ItemStyle;
import com.obraren.business.module.person.SettingItem;
import com.obraren.mind.databinding.FragmentMineMineBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;

@Route(path = "/mind/fake/MineMindFragment")
public class MineFragment extends BaseBindingFragment<FragmentMineMineBinding> implements View.OnClickListener {
    @Override
    protected void initListener() {
        binding.feedBtn.setOnClickListener(this);
    }

    @Override
    public void lazyInit() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The label comes from AppHelper with this fragment's Context, and the version name comes
        // from AppUtils.
        binding.appName.setText(AppHelper.getAppLabel(getContext()));
        binding.appVersion.setText(AppUtils.getAppVersionName());
        binding.baseSetting.setItems(getData());
    }

    /**
     * Returns a new list on every call with four rows in a fixed order: a switch for push
     * messages, then arrow rows for about us, clear cache and account cancellation.
     */
    private List<SettingItem> getData() {
        List<SettingItem> list = new ArrayList<>();
        list.add(new SettingItem("消息推送", R.drawable.mind_ic_notification, ItemStyle.SWITCH));
        list.add(new SettingItem("关于我们", R.drawable.mind_ic_about_us, ItemStyle.ARROW));
        list.add(new SettingItem("清理缓存", R.drawable.mind_ic_clean, ItemStyle.ARROW));
        list.add(new SettingItem("注销账号", R.drawable.mind_ic_logout, ItemStyle.ARROW));
        return list;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The check compares view identity, so only the feedback button opens feedback.
        if (binding.feedBtn == v) {
            CommonActions.getInstance().openFeedback();
        }
        // The click is reported for every view that reaches this method, after any action has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected FragmentMineMineBinding getBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentMineMineBinding.inflate(inflater);
    }
}
