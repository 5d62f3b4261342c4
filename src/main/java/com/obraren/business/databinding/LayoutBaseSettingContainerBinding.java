/*
 * View binding for a layout whose root view is itself a RecyclerView, so getRoot and settingRv
 * return the same object. inflate never lets the inflater attach the view; it adds the view to the
 * parent itself when asked, then hands the view to bind.
 */
package com.obraren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.business.R;

/**
 * View binding for {@link R.layout#layout_base_setting_container}: the root is the list itself.
 */
public final class LayoutBaseSettingContainerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView settingRv;

  private LayoutBaseSettingContainerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView settingRv) {
    this.rootView = rootView;
    this.settingRv = settingRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseSettingContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_setting_container, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, although the parameter is marked nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseSettingContainerBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given view is not a RecyclerView, since the whole
    // layout is expected to be the list.
    RecyclerView list = (RecyclerView) rootView;
    return new LayoutBaseSettingContainerBinding(list, list);
  }
}
