/*
 * Shows the current network state on a first-screen fragment and fills its Wi-Fi list container.
 * The base class calls refreshWiFiState, showErrorBottom and showWiFiInfo, and it gets the title
 * view and the top spacer from getTopAppName and getTopEmptySpace. Each of these works on the
 * views from the FragmentMindMainBinding that getBinding inflates, so they can only run after
 * inflation.
 */
package com.obraren.mind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.business.fakepage.AbstractFirstFragment;
import com.obraren.business.permission.PermissionHelper;
import com.obraren.business.wifi.state.IWiFiState;
import com.obraren.mind.databinding.FragmentMindMainBinding;

import java.util.List;

import unnamed.ProgressHelper;
import unnamed.WiFiItem;

@Route(path = "/mind/fake/MindMainFragment")
public class MainFragment extends AbstractFirstFragment<FragmentMindMainBinding> {

    /**
     * Background used when no network is reported; refreshWiFiState also falls back to it for
     * states it does not handle.
     */
    @DrawableRes
    private final int disResId = R.drawable.mind_wifi_disconnect;

    /**
     * Background used for the MOBILE_NETWORK state.
     */
    @DrawableRes
    private final int mobileConnectResId = R.drawable.mind_wifi_mobile_link;

    /**
     * Background used for the OPEN_WIFI_WITH_LINK state.
     */
    @DrawableRes
    private final int connectResId = R.drawable.mind_wifi_link;


    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected TextView getTopAppName() {
        return binding.appName;
    }

    @Override
    protected void refreshWiFiState(IWiFiState iWiFiState) {
        // Returns early when the fragment is not attached, because the SSID lookup below needs a
        // Context.
        if (getContext() == null) {
            return;
        }
        @DrawableRes int bgResId = disResId;
        // -1 means "leave the status text as it is". A state that sets nothing keeps its old text,
        // but its background still resets to disconnected.
        @StringRes int stateStrId = -1;
        switch (iWiFiState) {
            // These four states fall through to the same "no network" text and the disconnected
            // background, and they leave wifiSsid visibility unchanged.
            case NO_OPEN_WIFI:
                //未打开WiFi
            case OPEN_WIFI_WITHOUT_LOCATION:
                //打开了WiFi，位置开关未打开
            case OPEN_WIFI_WITHOUT_LINK:
                //打开了WiFi
            case OPEN_WIFI_WITHOUT_WIFI_INFO:
                stateStrId = R.string.mind_no_net;
                break;
            case MOBILE_NETWORK:
                stateStrId = R.string.mind_connected;
                bgResId = mobileConnectResId;
                binding.wifiSsid.setText(R.string.mind_mobile_connected);
                binding.wifiSsid.setVisibility(View.VISIBLE);
                break;
            case OPEN_WIFI_WITH_LINK:
                stateStrId = R.string.mind_connected;
                bgResId = connectResId;
                // Without the permission the SSID row is hidden instead of filled.
                if (!PermissionHelper.hasPermission()) {
                    binding.wifiSsid.setVisibility(View.GONE);
                } else {
                    // The SSID is read each time the state refreshes; it is not cached.
                    String ssid = ProgressHelper.getSsid(getContext());
                    binding.wifiSsid.setText(ssid);
                    binding.wifiSsid.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

        if (stateStrId != -1) {
            binding.mindWifiLinkTv.setText(stateStrId);
        }
        binding.mindWifiLinkState.setBackgroundResource(bgResId);
    }

    @Override
    protected void showErrorBottom(IWiFiState iWiFiState) {
        // Connected and linkless Wi-Fi both show the list. Off, no location and no connection info
        // show an error panel for that state instead.
        switch (iWiFiState) {
            case OPEN_WIFI_WITH_LINK:
                //打开了Wifi，且链接了WiFi
            case OPEN_WIFI_WITHOUT_LINK:
                //打开了Wifi，未链接WiFi
                binding.wifiContainer.showContent();
                break;
            case OPEN_WIFI_WITHOUT_LOCATION:
                //打开了Wifi，未授权位置信息
            case OPEN_WIFI_WITHOUT_WIFI_INFO:
                //打开了WiFi，未获取到WiFi 连接信息
            case NO_OPEN_WIFI:
                //未打开WiFi
                binding.wifiContainer.hideError();
                // hideError runs before showError every time, so the panel is reset for the state
                // passed in.
                binding.wifiContainer.showError(iWiFiState);
                binding.wifiContainer.setButtonBackground(R.drawable.btn_blue_error_wifi);
                break;
            default:
                break;
        }
    }

    @Override
    protected void showWiFiInfo(List<WiFiItem> list) {
        // The base class handles the list first; the container is updated afterwards.
        super.showWiFiInfo(list);
        // Content is only switched on for a non-empty list, but the list is always handed over,
        // empty ones included. A null list would throw here.
        if (list.size() > 0) {
            binding.wifiContainer.showContent();
        }
        binding.wifiContainer.setWifiList(list);

    }

    @Override
    protected FragmentMindMainBinding getBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // The container argument is not used, so the root is inflated without a parent.
        return FragmentMindMainBinding.inflate(inflater);
    }

    @Override
    protected View getTopEmptySpace() {
        return binding.emptySpace;
    }
}
