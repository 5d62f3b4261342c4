/*
 * Binds the views of the spirit screen layout: a title bar, a SpiritView and two text fields.
 * inflate creates the layout and calls bind, which looks up each view by id in a fixed order and
 * throws on the first one it cannot find.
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
import com.obraren.mind.view.SpiritView;
import com.obraren.tool.ui.CommonTitleBar;

/**
 * View binding for {@link R.layout#activity_spirit_layout}.
 */
@SuppressWarnings("unused")
public final class ActivitySpiritLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  /**
   * Holds a SpiritView, although both the field and the id it is found under are named
   * compass_view.
   */
  @NonNull
  public final SpiritView compassView;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDirection;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivitySpiritLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBar commonTitleBar, @NonNull SpiritView compassView,
      @NonNull TextView tvDegree, @NonNull TextView tvDirection) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.compassView = compassView;
    this.tvDegree = tvDegree;
    this.tvDirection = tvDirection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpiritLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpiritLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_spirit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpiritLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error message always names the id that just failed.
    int id;
    missingId: {
      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.compass_view;
      SpiritView compassView = rootView.findViewById(id);
      if (compassView == null) {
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

      // Requires the root to be a ConstraintLayout, otherwise the cast fails.
      return new ActivitySpiritLayoutBinding((ConstraintLayout) rootView, commonTitleBar,
          compassView, tvDegree, tvDirection);
    }
    // Turns the id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
