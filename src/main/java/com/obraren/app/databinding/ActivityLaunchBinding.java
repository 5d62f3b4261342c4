/*
 * Binds the launch layout, whose root is a ConstraintLayout, to its StartupView child; both
 * inflate overloads funnel into bind, which looks the child up by id and throws
 * NullPointerException if it is absent.
 */
package com.obraren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.R;
import com.obraren.app.TextCodec;
import com.obraren.wifipro.module.launch.widgets.StartupView;

public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StartupView startupview;

    private ActivityLaunchBinding(@NonNull ConstraintLayout rootView, @NonNull StartupView startupview) {
        this.rootView = rootView;
        this.startupview = startupview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view is detached and no parent layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; attaching is done by
        // addView below when asked, and a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        String missingId;
        StartupView startupview = rootView.findViewById(R.id.startupview);
        if (startupview == null) {
            missingId = rootView.getResources().getResourceName(R.id.startupview);
            throw new NullPointerException(TextCodec.decodeLabel("").concat(missingId));
        }

        // The cast requires the bound view to be a ConstraintLayout, else ClassCastException is
        // thrown after the child lookup succeeds.
        return new ActivityLaunchBinding((ConstraintLayout) rootView, startupview);
    }
}
