/*
 * Supplies a ViewPager2 with one page per tab object, taking each page's fragment from the tab at
 * the same list position.
 */
package com.obraren.business.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class CommonFragmentAdapter<T extends CommonFragmentTab> extends FragmentStateAdapter {
    /**
     * Held by reference for the adapter's lifetime and may be null.
     */
    private final List<T> commonFragmentAdapterTabs;

    public CommonFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<T> commonFragmentAdapterTabs) {
        super(fragmentActivity);
        this.commonFragmentAdapterTabs = commonFragmentAdapterTabs;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return commonFragmentAdapterTabs == null ? null : commonFragmentAdapterTabs.get(position).getFragment();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero pages, so the pager has no positions to request from
        // createFragment.
        return commonFragmentAdapterTabs == null ? 0 : commonFragmentAdapterTabs.size();
    }
}
