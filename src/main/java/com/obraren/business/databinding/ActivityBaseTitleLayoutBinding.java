/*
 * Inflates the base title layout and gives typed access to its root ConstraintLayout and four
 * child views, found once by id and kept in final fields. The inflate overloads build the view
 * tree and then delegate to bind, which looks up every required id and fails fast with an
 * exception naming the first one absent.
 */
package com.obraren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.base.view.BaseCustomTitleBar;
import com.obraren.app.TextCodec;
import com.obraren.business.R;

public final class ActivityBaseTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baseFlMain;

  @NonNull
  public final BaseCustomTitleBar baseTitleBar;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final FrameLayout titleBarContainer;

  /**
   * Private, so instances come only from bind after every view has been checked as non-null.
   */
  private ActivityBaseTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseFlMain, @NonNull BaseCustomTitleBar baseTitleBar,
      @NonNull LinearLayout mainContainer, @NonNull FrameLayout titleBarContainer) {
    this.rootView = rootView;
    this.baseFlMain = baseFlMain;
    this.baseTitleBar = baseTitleBar;
    this.mainContainer = mainContainer;
    this.titleBarContainer = titleBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params from it, while false here keeps inflate
    // returning the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_base_title_layout, parent, false);
    // Parent is marked Nullable but must be non-null when attachToParent is true, or this call
    // fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTitleLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that, after a break from the block, the error can name the
    // exact missing view.
    int id;
    missingId: {
      id = R.id.base_fl_main;
      FrameLayout baseFlMain = rootView.findViewById(id);
      if (baseFlMain == null) {
        break missingId;
      }

      id = R.id.base_title_bar;
      BaseCustomTitleBar baseTitleBar = rootView.findViewById(id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      FrameLayout titleBarContainer = rootView.findViewById(id);
      if (titleBarContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityBaseTitleLayoutBinding((ConstraintLayout) rootView, baseFlMain,
          baseTitleBar, mainContainer, titleBarContainer);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(TextCodec.decodeLabel("").concat(missingId));
  }
}
