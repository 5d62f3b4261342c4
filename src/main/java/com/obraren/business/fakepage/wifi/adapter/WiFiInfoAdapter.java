/*
 * Binds a list of WiFiItem entries to RecyclerView rows and, when a row for an unconnected network
 * is tapped, opens a ConnectWiFiDialog for it. Each row shows the SSID, an icon chosen by whether
 * a password is known, and a connection hint. The list and the dialog layout are static, so every
 * adapter instance and every view holder reads the same data. refresh replaces that list and
 * redraws all rows. Each bound row stores its adapter position as its view tag, and the click
 * listener set up in the holder reads that tag back to find the item.
 */
package com.obraren.business.fakepage.wifi.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.app.TextCodec;
import com.obraren.business.R;
import com.obraren.business.wifi.dailog.ConnectWiFiDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.WiFiItem;

/**
 * wifi列表适配器
 */
public class WiFiInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @LayoutRes
    private final int mLayoutId;
    /**
     * This field is static, so each new adapter overwrites it, and every holder's click handler
     * uses the value from the most recently constructed adapter.
     */
    @LayoutRes
    private static int mDialogLayoutId;

    /**
     * Shared by all instances and read directly by the static ViewHolder's click listener. It
     * starts empty, so getItemCount returns 0 until refresh is called.
     */
    private static List<WiFiItem> mWiFiList = new ArrayList<>();


    public WiFiInfoAdapter(@LayoutRes int layoutId, @LayoutRes int dialogLayoutId) {
        mLayoutId = layoutId;
        mDialogLayoutId = dialogLayoutId;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        WiFiItem info = mWiFiList.get(position);

        vh.ssidText.setText(info.getScanInfo().ssid);
        // A non-empty password selects one icon; a null or empty password selects the other.
        if(!TextUtils.isEmpty(info.getPassword())){
            vh.wifiIcon.setImageResource(R.drawable.ic_wifi_no_pwd);
        } else {
            vh.wifiIcon.setImageResource(R.drawable.mind_wifi_disconnect);
        }

        // Connected rows show both the check mark and the hint. Unconnected rows show the hint
        // only when a password is known and always hide the check mark. Every branch sets both
        // views because recycled holders would otherwise keep the previous row's state.
        if (info.getScanInfo().connected) {
            vh.linkCheckedIcon.setVisibility(View.VISIBLE);
            vh.linkTipText.setVisibility(View.VISIBLE);
            vh.linkTipText.setText(TextCodec.decodeLabel(""));
        }else {
            if(!TextUtils.isEmpty(info.getPassword())){
                vh.linkTipText.setVisibility(View.VISIBLE);
                vh.linkTipText.setText(TextCodec.decodeLabel(""));
                vh.linkCheckedIcon.setVisibility(View.GONE);
            }else {
                vh.linkTipText.setVisibility(View.GONE);
                vh.linkCheckedIcon.setVisibility(View.GONE);
            }
        }
        // The click listener uses this tag as the index into mWiFiList. It is the position at bind
        // time.
        vh.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mWiFiList.size();
    }

    /**
     * Keeps the given list by reference rather than copying it. notifyDataSetChanged then rebinds
     * the rows, so the views and tags follow the new list.
     */
    public void refresh(List<WiFiItem> list) {
        mWiFiList = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView ssidText;
        public ImageView linkCheckedIcon;
        public TextView linkTipText;
        public ImageView wifiIcon;

        public ViewHolder(@NonNull View view) {
            super(view);
            ssidText = view.findViewById(R.id.wifi_ssid);
            linkTipText = view.findViewById(R.id.tv_link_tip);
            linkCheckedIcon = view.findViewById(R.id.wifi_link_checked);
            wifiIcon = view.findViewById(R.id.wifi_icon);
            // Set once, when the holder is created. Holders are reused for different positions, so
            // the item is looked up from the tag at click time rather than captured here.
            view.setOnClickListener(v -> {
                int position = (int) v.getTag();
                WiFiItem info = mWiFiList.get(position);
                // Tapping a connected network only records the click. An unconnected network opens
                // the dialog, which receives the known password when there is one and otherwise is
                // built without a password.
                if (info.getScanInfo().connected) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }else {
                    // 点击wifi列表的某一项，弹出wifi连接弹框
                    if(!TextUtils.isEmpty(info.getPassword())){
                        new ConnectWiFiDialog(view.getContext(),
                                info.getScanInfo().capabilities,
                                info.getScanInfo().ssid,
                                info.getPassword(),
                                mDialogLayoutId
                        ).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }else {
                        new ConnectWiFiDialog(view.getContext(),
                                        info.getScanInfo().capabilities,
                                        info.getScanInfo().ssid,
                                        mDialogLayoutId
                                ).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
            });
        }
    }
}
