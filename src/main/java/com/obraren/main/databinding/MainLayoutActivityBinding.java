/*
 * View binding for the main activity layout. bind checks the container, the loading view and the
 * error ViewStub in that order. It wraps the loading view in its own CommonLoadingLayoutBinding,
 * reached through the loading field. inflate builds the view and can attach it before binding.
 */
package com.obraren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.main.R;

public final class MainLayoutActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CommonLoadingLayoutBinding loading;

    @NonNull
    public final ViewStub viewStubError;

    private MainLayoutActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
                                      @NonNull CommonLoadingLayoutBinding loading, @NonNull ViewStub viewStubError) {
        this.rootView = rootView;
        this.container = container;
        this.loading = loading;
        this.viewStubError = viewStubError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainLayoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching. Attaching is explicit below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.main_layout_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainLayoutActivityBinding bind(@NonNull View rootView) {
        int id = R.id.container;
        FrameLayout container = rootView.findViewById(id);
        if (container != null) {
            id = R.id.loading;
            View loading = rootView.findViewById(id);
            if (loading != null) {
                // The nested bind casts the found view to CommonLoadingLayout. A loading view of
                // another type throws ClassCastException here, before the stub is looked up.
                CommonLoadingLayoutBinding bindingLoading = CommonLoadingLayoutBinding.bind(loading);
                id = R.id.view_stub_error;
                // The field holds the ViewStub itself. Once inflated, a ViewStub replaces itself
                // in the tree, so this reference is then no longer in the layout.
                ViewStub viewStubError = rootView.findViewById(id);
                if (viewStubError != null) {
                    return new MainLayoutActivityBinding((FrameLayout) rootView, container, bindingLoading, viewStubError);
                }
            }
        }
        // id still holds the first id that was not found, for example view_stub_error when the
        // container and loading view were both present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
