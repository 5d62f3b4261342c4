/*
 * Records a page start by writing the page name to EventLogger and then passing it to the Umeng
 * MobclickAgent page counter. Callers reach one shared object through getInstance.
 */
package com.obraren.analysis;

import com.umeng.analytics.MobclickAgent;
import com.obraren.toolutil.log.EventLogger;

/**
 * 页面打点工具
 */
public class PageTracker {

    private static PageTracker instance = null;

    public static PageTracker getInstance() {
        if (instance == null) {
            instance = new PageTracker();
        }
        return instance;
    }

    /**
     * 页面开始
     *
     * @param pageName
     */
    public void onPageStart(String pageName) {
        EventLogger.log(this,pageName);
        MobclickAgent.onPageStart(pageName);
    }

    /**
     * 页面开始
     *
     * @param pageName
     */
    public void onPageStartCompat(String pageName) {
        // Does exactly what onPageStart does: the same log call followed by the same MobclickAgent
        // call.
        EventLogger.log(this,pageName);
        MobclickAgent.onPageStart(pageName);
    }

}
