/*
 * Describes one settings row: a title, an optional drawable resource and a fixed ItemStyle, with
 * no setters after construction. An icon of 0, the default when none is given, makes the adapter
 * hide the icon.
 */
package com.obraren.business.module.person;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * 设置Item
 */
public class SettingItem {
    @DrawableRes
    private int iconRes;
    private String title;
    private final ItemStyle style;

    public SettingItem(@NonNull String title, ItemStyle style) {
        this.title = title;
        this.style = style;
    }

    public ItemStyle getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public SettingItem(@NonNull String title, @DrawableRes int iconRes, @NonNull ItemStyle style) {
        this.title = title;
        this.iconRes = iconRes;
        this.style = style;
    }

    /**
     * Leaves the title null. The adapter reads the title for every style except PLACEHOLDER.
     */
    public SettingItem(@NonNull ItemStyle style) {
        this.style = style;
    }
}
