/*
 * Two tab styles, each holding its string form in type.
 */
package com.obraren.main.tab;

/**
 * tab类型（MainTabBean.type）
 */
public enum TabStyle {
    WEB("web"),
    DEFAULT("default");

    public final String type;

    TabStyle(String type) {
        this.type = type;
    }
}
