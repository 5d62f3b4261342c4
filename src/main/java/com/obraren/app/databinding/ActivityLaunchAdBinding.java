/*
 * Binds the launch-ad layout to its single StartupView child; inflate places the layout directly
 * into the caller's parent and then binds that parent, so getRoot returns the parent rather than a
 * separate layout root.
 */
package com.obraren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.R;
import com.obraren.app.TextCodec;
import com.obraren.wifipro.module.launch.widgets.StartupView;

public final class ActivityLaunchAdBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final StartupView startupview;

    private ActivityLaunchAdBinding(@NonNull View rootView, @NonNull StartupView startupview) {
        this.rootView = rootView;
        this.startupview = startupview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is inflated straight into parent, so a null parent is rejected before any
        // inflation happens.
        if (parent == null) {
            throw new NullPointerException(TextCodec.decodeLabel(""));
        }
        // With a non-null parent this two-argument call attaches the inflated views to it.
        inflater.inflate(R.layout.activity_launch_ad, parent);
        return bind(parent);
    }

    @NonNull
    public static ActivityLaunchAdBinding bind(@NonNull View rootView) {
        String missingId;
        StartupView startupview = rootView.findViewById(R.id.startupview);
        if (startupview == null) {
            // The message ends with the full resource name of the missing id, naming the view the
            // layout lacks.
            missingId = rootView.getResources().getResourceName(R.id.startupview);
            throw new NullPointerException(TextCodec.decodeLabel("").concat(missingId));
        }

        return new ActivityLaunchAdBinding(rootView, startupview);
    }
}
