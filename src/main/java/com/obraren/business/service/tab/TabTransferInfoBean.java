/*
 * Holds one tab's lock state. After construction only the lock flag changes, through checkLockTab;
 * the tab name and message have only getters and start as null.
 */
package com.obraren.business.service.tab;

/**
 * tab锁定信息：哪个tab被锁定，以及锁定时的提示
 */
public class TabTransferInfoBean {
    private String lockTabName;
    private boolean lockTab;
    private String msg;

    public String getLockTabName() {
        return lockTabName;
    }

    public boolean isLockTab() {
        return lockTab;
    }

    public String getMsg() {
        return msg;
    }

    public void checkLockTab(boolean lockTab) {
        this.lockTab = lockTab;
    }
}
