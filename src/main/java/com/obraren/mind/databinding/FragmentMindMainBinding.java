/*
 * Binds the main fragment layout: a scrollable root with the app name, a spacer, the link state
 * image and text, the SSID text, two background images and the Wi-Fi list container. MainFragment
 * gets it through inflate and then reads these fields to show the network state. bind checks all
 * eight child views in order, and the first one missing stops the binding with an exception.
 */
package com.obraren.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obraren.business.fakepage.wifi.BaseWiFiListContainer;
import com.obraren.mind.R;

/**
 * View binding for {@link R.layout#fragment_mind_main}.
 */
@SuppressWarnings("unused")
public final class FragmentMindMainBinding implements ViewBinding {
  /**
   * The layout's root is a NestedScrollView, so the whole page scrolls as one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final Space emptySpace;

  /**
   * MainFragment sets this image's background to show connected, mobile or disconnected.
   */
  @NonNull
  public final ImageView mindWifiLinkState;

  /**
   * Status text, changed only when MainFragment has a string for the state.
   */
  @NonNull
  public final TextView mindWifiLinkTv;

  @NonNull
  public final ImageView topBg;

  /**
   * List container that MainFragment switches between list content and an error panel.
   */
  @NonNull
  public final BaseWiFiListContainer wifiContainer;

  /**
   * Shows the SSID or the mobile label; MainFragment can hide it when permission is missing.
   */
  @NonNull
  public final TextView wifiSsid;

  @NonNull
  public final ImageView wifiStateBg;

  /**
   * Takes views that bind has already found; it does no lookups itself.
   */
  private FragmentMindMainBinding(@NonNull NestedScrollView rootView, @NonNull TextView appName,
      @NonNull Space emptySpace, @NonNull ImageView mindWifiLinkState,
      @NonNull TextView mindWifiLinkTv, @NonNull ImageView topBg,
      @NonNull BaseWiFiListContainer wifiContainer, @NonNull TextView wifiSsid,
      @NonNull ImageView wifiStateBg) {
    this.rootView = rootView;
    this.appName = appName;
    this.emptySpace = emptySpace;
    this.mindWifiLinkState = mindWifiLinkState;
    this.mindWifiLinkTv = mindWifiLinkTv;
    this.topBg = topBg;
    this.wifiContainer = wifiContainer;
    this.wifiSsid = wifiSsid;
    this.wifiStateBg = wifiStateBg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMindMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument version with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMindMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately gives the same tree as attaching, while
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.fragment_mind_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMindMainBinding bind(@NonNull View rootView) {
    // Keeps the last id looked up, for the error message below.
    int id;
    // Each null lookup breaks out of this block. Lookups run from app_name to wifi_state_bg, so
    // when several views are missing, the first in that order is reported.
    missingId: {
      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.empty_space;
      Space emptySpace = rootView.findViewById(id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.mind_wifi_link_state;
      ImageView mindWifiLinkState = rootView.findViewById(id);
      if (mindWifiLinkState == null) {
        break missingId;
      }

      id = R.id.mind_wifi_link_tv;
      TextView mindWifiLinkTv = rootView.findViewById(id);
      if (mindWifiLinkTv == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.wifi_container;
      BaseWiFiListContainer wifiContainer = rootView.findViewById(id);
      if (wifiContainer == null) {
        break missingId;
      }

      id = R.id.wifi_ssid;
      TextView wifiSsid = rootView.findViewById(id);
      if (wifiSsid == null) {
        break missingId;
      }

      id = R.id.wifi_state_bg;
      ImageView wifiStateBg = rootView.findViewById(id);
      if (wifiStateBg == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a NestedScrollView.
      return new FragmentMindMainBinding((NestedScrollView) rootView, appName, emptySpace,
          mindWifiLinkState, mindWifiLinkTv, topBg, wifiContainer, wifiSsid, wifiStateBg);
    }
    // Throws a NullPointerException with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
