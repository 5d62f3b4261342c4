/*
 * Binds the settings page layout: app name and version text, the settings container, the feedback
 * button and a top image. MineFragment inflates it through inflate and fills the fields in
 * initView and initListener. bind finds each view by id; if any is missing it throws instead of
 * returning a partly filled binding.
 */
package com.obraren.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.base.view.textview.DrawableTextCenterTextView;
import com.obraren.business.module.setting.view.BaseSettingContainer;
import com.obraren.mind.R;

/**
 * View binding for {@link R.layout#fragment_mine_mine}.
 */
@SuppressWarnings("unused")
public final class FragmentMineMineBinding implements ViewBinding {
  /**
   * Root of the layout, expected to be a ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  /**
   * Container that receives the setting rows from MineFragment.getData.
   */
  @NonNull
  public final BaseSettingContainer baseSetting;

  /**
   * Feedback button; MineFragment compares click targets against this exact instance.
   */
  @NonNull
  public final DrawableTextCenterTextView feedBtn;

  @NonNull
  public final ImageView topBg;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private FragmentMineMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVersion, @NonNull BaseSettingContainer baseSetting,
      @NonNull DrawableTextCenterTextView feedBtn, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.baseSetting = baseSetting;
    this.feedBtn = feedBtn;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here; adding to the parent is done below, so a true flag with a null
    // parent throws.
    View root = inflater.inflate(R.layout.fragment_mine_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineMineBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that a break leaves it on the missing id.
    int id;
    // Labeled block: a break skips the constructor call and goes to the error. If feed_btn is
    // absent, the message names feed_btn, even though the lookups before it succeeded.
    missingId: {
      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.base_setting;
      BaseSettingContainer baseSetting = rootView.findViewById(id);
      if (baseSetting == null) {
        break missingId;
      }

      id = R.id.feed_btn;
      DrawableTextCenterTextView feedBtn = rootView.findViewById(id);
      if (feedBtn == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type fails the cast.
      return new FragmentMineMineBinding((ConstraintLayout) rootView, appName, appVersion,
          baseSetting, feedBtn, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view through a NullPointerException with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
