/*
 * View binding for the main tab fragment layout. inflate builds the view and can attach it, then
 * bind finds four required children by id. It keeps them, with the LinearLayout root, in final
 * fields, so a binding refers to the views found when it was made.
 */
package com.obraren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.main.R;
import com.obraren.main.view.MainTabLayout;

public final class FragmentMainTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final FrameLayout flTabLayoutParent;

    @NonNull
    public final MainTabLayout mainTabLayout;

    private FragmentMainTabBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager, @NonNull View lineBottom,
                                   @NonNull FrameLayout flTabLayoutParent, @NonNull MainTabLayout mainTabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.lineBottom = lineBottom;
        this.flTabLayoutParent = flTabLayoutParent;
        this.mainTabLayout = mainTabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the parent only supplies layout params.
        // addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_main_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainTabBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, on failure, it names the first child that was not
        // found. Lookups stop at that child.
        int id = R.id.view_pager;
        ViewPager2 viewPager = rootView.findViewById(id);
        if (viewPager != null) {
            id = R.id.line_bottom;
            View lineBottom = rootView.findViewById(id);
            if (lineBottom != null) {
                id = R.id.fl_tab_layout_parent;
                FrameLayout flTabLayoutParent = rootView.findViewById(id);
                if (flTabLayoutParent != null) {
                    id = R.id.main_tab_layout;
                    MainTabLayout mainTabLayout = rootView.findViewById(id);
                    if (mainTabLayout != null) {
                        // The cast assumes the layout's top element is a LinearLayout; any other
                        // type throws ClassCastException.
                        return new FragmentMainTabBinding((LinearLayout) rootView, viewPager, lineBottom, flTabLayoutParent, mainTabLayout);
                    }
                }
            }
        }
        // getResourceName gives the full name, for example package:id/view_pager when the pager is
        // absent, and the NullPointerException carries that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
