/*
 * Binds a FrameLayout-rooted layout and exposes two FrameLayouts: flContent, which is the root
 * itself, and fuliFrContainer, found by id. Inflation follows the detach-then-optionally-add path
 * and always ends in bind.
 */
package com.obraren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.R;
import com.obraren.app.TextCodec;

public final class FragmentFuliWrapperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, since bind passes the root for both arguments.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final FrameLayout fuliFrContainer;

    private FragmentFuliWrapperBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent, @NonNull FrameLayout fuliFrContainer) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.fuliFrContainer = fuliFrContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attachment happens through addView, which
        // throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_fuli_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFuliWrapperBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a FrameLayout fails with ClassCastException
        // before the child lookup.
        FrameLayout rootView2 = (FrameLayout) rootView;
        String missingId;
        FrameLayout fuliFrContainer = rootView.findViewById(R.id.fuli_fr_container);
        if (fuliFrContainer == null) {
            missingId = rootView.getResources().getResourceName(R.id.fuli_fr_container);
            // The message ends with the full resource name of the missing container id.
            throw new NullPointerException(TextCodec.decodeLabel("").concat(missingId));
        }

        return new FragmentFuliWrapperBinding(rootView2, rootView2, fuliFrContainer);
    }
}
