/*
 * Binds a RelativeLayout-rooted startup view to two children, the FrameLayout adContainer and the
 * WiFiProgressBar pbLoading. bind looks them up in that order and throws NullPointerException
 * naming the first id it cannot find, then casts the root.
 */
package com.obraren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.R;
import com.obraren.app.TextCodec;
import com.obraren.wifipro.module.launch.widgets.WiFiProgressBar;

public final class ViewMainStartupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final WiFiProgressBar pbLoading;

    private ViewMainStartupBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer, @NonNull WiFiProgressBar pbLoading) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.pbLoading = pbLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to addView, which throws if attachToParent is true but parent is
        // null.
        View root = inflater.inflate(R.layout.view_main_startup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMainStartupBinding bind(@NonNull View rootView) {
        // Reused for both lookups; it is only set on the path that throws.
        String missingId;
        FrameLayout adContainer = rootView.findViewById(R.id.ad_container);
        if (adContainer == null) {
            missingId = rootView.getResources().getResourceName(R.id.ad_container);
            throw new NullPointerException(TextCodec.decodeLabel("").concat(missingId));
        }

        // Checked only after adContainer is found, so when both are missing the message names
        // ad_container alone.
        WiFiProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
        if (pbLoading == null) {
            missingId = rootView.getResources().getResourceName(R.id.pb_loading);
            throw new NullPointerException(TextCodec.decodeLabel("").concat(missingId));
        }

        // The root cast runs last, so a root that is not a RelativeLayout is reported only after
        // both children are found.
        return new ViewMainStartupBinding((RelativeLayout) rootView, adContainer, pbLoading);
    }
}
