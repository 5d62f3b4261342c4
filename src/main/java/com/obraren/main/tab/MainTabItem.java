/*
 * CommonFragmentTab implementation. Its fragment, title, index and type are fixed at construction,
 * while the enabled flag and icon URL change only through updateState. Until updateState is
 * called, the tab reports disabled and a null icon URL.
 */
package com.obraren.main.tab;

import androidx.fragment.app.Fragment;

import com.obraren.business.adapter.CommonFragmentTab;

/**
 * 主页的一个tab：fragment、标题、在列表中的位置和tab的index
 */
public class MainTabItem implements CommonFragmentTab {
    private final Fragment fragment;
    private final String title;
    private final int index;
    private final int type;
    private boolean enabled;
    private String iconUrl;

    public MainTabItem(Fragment fragment, String title, int index, int type) {
        this.fragment = fragment;
        this.title = title;
        this.index = index;
        this.type = type;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public int index() {
        return index;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void updateState(boolean enabled, String iconUrl) {
        this.enabled = enabled;
        this.iconUrl = iconUrl;
    }
}
