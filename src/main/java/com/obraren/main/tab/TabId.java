/*
 * One native tab constant, exposing its numeric value as id.
 */
package com.obraren.main.tab;

/**
 * 原生tab的id（MainTabBean.tabId）
 */
public enum TabId {
    IDIOM_ANSWER(100);

    public final int id;

    TabId(int id) {
        this.id = id;
    }
}
