/*
 * View binding for a layout whose root is itself the CommonLoadingLayout. inflate builds the view
 * and can attach it, then bind casts that root, so getRoot and commonLoadingView return the same
 * object. A root of any other type fails the cast with ClassCastException.
 */
package com.obraren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.business.view.CommonLoadingLayout;
import com.obraren.main.R;

public final class CommonLoadingLayoutBinding implements ViewBinding {
    @NonNull
    private final CommonLoadingLayout rootView;

    @NonNull
    public final CommonLoadingLayout commonLoadingView;

    private CommonLoadingLayoutBinding(@NonNull CommonLoadingLayout rootView, @NonNull CommonLoadingLayout commonLoadingView) {
        this.rootView = rootView;
        this.commonLoadingView = commonLoadingView;
    }

    @Override
    @NonNull
    public CommonLoadingLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the parent only supplies layout params.
        // Attaching is done explicitly below, and attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.common_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLoadingLayoutBinding bind(@NonNull View rootView) {
        CommonLoadingLayout commonLoadingView = (CommonLoadingLayout) rootView;
        return new CommonLoadingLayoutBinding((CommonLoadingLayout) rootView, commonLoadingView);
    }
}
