/*
 * Two known page markers, each exposing its marker string as desc.
 */
package com.obraren.main.tab;

/**
 * 由tab地址识别的页面（MainTabBean.url包含desc）
 */
public enum MainTabs {
    TOOL_TAB("tool_tab"),
    WHEEL_PAN("wheel_pan");

    public final String desc;

    MainTabs(String desc) {
        this.desc = desc;
    }
}
