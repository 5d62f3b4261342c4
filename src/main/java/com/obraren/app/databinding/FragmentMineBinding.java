/*
 * Binds a layout whose root is a bare FrameLayout with no child views exposed, so bind only checks
 * and casts the root.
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

public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentMineBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // Adding is left to addView, so a null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Only the null check guards bind; a non-null view of another type passes it and then
        // fails with ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException(TextCodec.decodeLabel(""));
        }

        return new FragmentMineBinding((FrameLayout) rootView);
    }
}
