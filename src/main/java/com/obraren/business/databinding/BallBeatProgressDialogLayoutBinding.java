/*
 * Binds the ball-beat progress dialog layout, a RelativeLayout root holding one
 * AVLoadingIndicatorView; inflate creates the tree and bind checks that the indicator exists
 * before wrapping both.
 */
package com.obraren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;
import com.obraren.app.TextCodec;
import com.obraren.business.R;

/**
 * getRoot returns the RelativeLayout itself, narrowing the ViewBinding return type.
 */
public final class BallBeatProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avloadingIndicatorView;

  private BallBeatProgressDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avloadingIndicatorView) {
    this.rootView = rootView;
    this.avloadingIndicatorView = avloadingIndicatorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BallBeatProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BallBeatProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attachment, if requested, happens afterwards so the
    // returned binding wraps this layout's root.
    View root = inflater.inflate(R.layout.ball_beat_progress_dialog_layout, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BallBeatProgressDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avloadingIndicatorView;
      AVLoadingIndicatorView avloadingIndicatorView = rootView.findViewById(id);
      if (avloadingIndicatorView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new BallBeatProgressDialogLayoutBinding((RelativeLayout) rootView,
          avloadingIndicatorView);
    }
    // Reached only when the indicator lookup returned null; its resource name is appended to the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(TextCodec.decodeLabel("").concat(missingId));
  }
}
