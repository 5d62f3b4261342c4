/*
 * Binds the new-user process layout, exposing its ConstraintLayout root and seven child views.
 * Both inflate overloads end in bind, which resolves the ids in a fixed order and stops at the
 * first view not found. A binding therefore exists only when every view is present, and callers
 * may use the public fields without null checks.
 */
package com.obraren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.base.view.textview.AutoWrapTextView;
import com.tools.base.view.textview.DrawableTextCenterTextView;
import com.obraren.app.TextCodec;
import com.obraren.business.R;

/**
 * Fields are final and set once in the constructor, so one instance always refers to the same
 * views.
 */
public final class ActivityNewUserProcessOBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeFreeWifiBtn;

  @NonNull
  public final TextView freeLinkTitle;

  @NonNull
  public final AutoWrapTextView freeWifiContentTv;

  /**
   * Typed as the custom DrawableTextCenterTextView, so the layout must declare that class for this
   * id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final DrawableTextCenterTextView freeWifiLinkBtn;

  @NonNull
  public final RelativeLayout mainLinkRl;

  @NonNull
  public final LinearLayout wifiConnectingView;

  @NonNull
  public final TextView wifiSsid;

  private ActivityNewUserProcessOBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeFreeWifiBtn, @NonNull TextView freeLinkTitle,
      @NonNull AutoWrapTextView freeWifiContentTv,
      @NonNull DrawableTextCenterTextView freeWifiLinkBtn, @NonNull RelativeLayout mainLinkRl,
      @NonNull LinearLayout wifiConnectingView, @NonNull TextView wifiSsid) {
    this.rootView = rootView;
    this.closeFreeWifiBtn = closeFreeWifiBtn;
    this.freeLinkTitle = freeLinkTitle;
    this.freeWifiContentTv = freeWifiContentTv;
    this.freeWifiLinkBtn = freeWifiLinkBtn;
    this.mainLinkRl = mainLinkRl;
    this.wifiConnectingView = wifiConnectingView;
    this.wifiSsid = wifiSsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params.
   */
  @NonNull
  public static ActivityNewUserProcessOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserProcessOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below by addView so that bind receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_new_user_process_o, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserProcessOBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the error path with id still set to the failed lookup.
    missingId: {
      id = R.id.close_free_wifi_btn;
      ImageView closeFreeWifiBtn = rootView.findViewById(id);
      if (closeFreeWifiBtn == null) {
        break missingId;
      }

      id = R.id.free_link_title;
      TextView freeLinkTitle = rootView.findViewById(id);
      if (freeLinkTitle == null) {
        break missingId;
      }

      id = R.id.free_wifi_content_tv;
      AutoWrapTextView freeWifiContentTv = rootView.findViewById(id);
      if (freeWifiContentTv == null) {
        break missingId;
      }

      id = R.id.free_wifi_link_btn;
      DrawableTextCenterTextView freeWifiLinkBtn = rootView.findViewById(id);
      if (freeWifiLinkBtn == null) {
        break missingId;
      }

      id = R.id.main_link_rl;
      RelativeLayout mainLinkRl = rootView.findViewById(id);
      if (mainLinkRl == null) {
        break missingId;
      }

      id = R.id.wifi_connecting_view;
      LinearLayout wifiConnectingView = rootView.findViewById(id);
      if (wifiConnectingView == null) {
        break missingId;
      }

      id = R.id.wifi_ssid;
      TextView wifiSsid = rootView.findViewById(id);
      if (wifiSsid == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type raises a
      // ClassCastException.
      return new ActivityNewUserProcessOBinding((ConstraintLayout) rootView, closeFreeWifiBtn,
          freeLinkTitle, freeWifiContentTv, freeWifiLinkBtn, mainLinkRl, wifiConnectingView,
          wifiSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, with the resource name of the missing view appended to a
    // label from TextCodec.decodeLabel.
    throw new NullPointerException(TextCodec.decodeLabel("").concat(missingId));
  }
}
