/*
 * Binds the views of the compass screen layout: a title bar, a CompassView and seven text fields.
 * Callers use inflate, or bind on a view they inflated themselves. bind looks up every view by id,
 * and either builds the object with all of them or throws, so a binding never holds a null view.
 */
package com.obraren.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.mind.R;
import com.obraren.mind.view.CompassView;
import com.obraren.tool.ui.CommonTitleBar;

/**
 * View binding for {@link R.layout#activity_compass_layout}.
 */
@SuppressWarnings("unused")
public final class ActivityCompassLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final CompassView compassView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvJingdu;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvWeidu;

  /**
   * Private: instances come only from bind, which has already checked each view for null.
   */
  private ActivityCompassLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBar commonTitleBar, @NonNull CompassView compassView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView tvDegree,
      @NonNull TextView tvDirection, @NonNull TextView tvJingdu, @NonNull TextView tvLocation,
      @NonNull TextView tvWeidu) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.compassView = compassView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvDegree = tvDegree;
    this.tvDirection = tvDirection;
    this.tvJingdu = tvJingdu;
    this.tvLocation = tvLocation;
    this.tvWeidu = tvWeidu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand below. The parent is still used
    // for layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_compass_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error below. If tv_degree is
    // missing, id is R.id.tv_degree and the message names that resource.
    missingId: {
      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.compass_view;
      CompassView compassView = rootView.findViewById(id);
      if (compassView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = rootView.findViewById(id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_jingdu;
      TextView tvJingdu = rootView.findViewById(id);
      if (tvJingdu == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_weidu;
      TextView tvWeidu = rootView.findViewById(id);
      if (tvWeidu == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCompassLayoutBinding((ConstraintLayout) rootView, commonTitleBar,
          compassView, textView1, textView2, tvDegree, tvDirection, tvJingdu, tvLocation, tvWeidu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
