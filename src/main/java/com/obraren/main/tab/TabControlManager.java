/*
 * Locks or unlocks particular tabs and broadcasts the changed state. setTabLock loads the control
 * map from ITabService the first time and keeps it in controls. It then updates the
 * TabTransferInfoBean of a recognised tab key and posts it on EventBus2 so subscribers can react.
 * getInstance creates one shared instance on first use.
 */
package com.obraren.main.tab;

import com.obraren.app.TextCodec;
import com.obraren.business.service.AppModuleService;
import com.obraren.business.service.tab.ITabService;
import com.obraren.business.service.tab.TabTransferInfoBean;
import com.obraren.tool.core.bus.EventBus2;
import com.obraren.toolutil.log.EventLogger;

import java.util.Map;

public class TabControlManager {
    private Map<String, TabTransferInfoBean> controls;
    /**
     * Looked up once when the instance is built; if it is null, every setTabLock call only logs an
     * error and returns.
     */
    private final ITabService tabService = AppModuleService.getService(ITabService.class);

    private void postTabTransfer(String key, TabTransferInfoBean object) {
        EventBus2.post(key, TabTransferInfoBean.class, object);
    }

    private static TabControlManager instance;

    public static TabControlManager getInstance() {
        if (instance == null) instance = new TabControlManager();
        return instance;
    }


    /**
     * 锁定tab
     *
     * @param tabKey tab的标识
     * @param status true:锁定 false:不锁
     */
    public void setTabLock(String tabKey, String status) {

        if (tabService == null) {
            EventLogger.logError(this, TextCodec.decodeLabel(""));
            return;
        }

        // The map is fetched only while it is still null; a null result is not kept, so the next
        // call asks the service again.
        if (controls == null) {
            controls = tabService.getControls();
        }
        if (controls == null) {
            EventLogger.logWarning(this, TextCodec.decodeLabel(""));
            return;
        }

        // Tab keys other than the two recognised ones change nothing and post nothing.
        if (tabKey.equals(TextCodec.decodeLabel(""))) {
            TabTransferInfoBean transferInfo = controls.get(TextCodec.decodeLabel(""));
            // Boolean.parseBoolean locks only for the text "true" in any letter case; any other
            // status, null included, unlocks.
            transferInfo.checkLockTab(Boolean.parseBoolean(status));
            postTabTransfer(TextCodec.decodeLabel(""), transferInfo);
        } else if (tabKey.equals(TextCodec.decodeLabel(""))) {
            TabTransferInfoBean transferInfo = controls.get(TextCodec.decodeLabel(""));
            transferInfo.checkLockTab(Boolean.parseBoolean(status));
            postTabTransfer(TextCodec.decodeLabel(""), transferInfo);
        }
    }


}
