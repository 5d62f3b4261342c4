/*
 * Keeps the Weixin login result in a lazily created singleton, both in memory and as fastjson JSON
 * in MmkvHelper storage. saveLoginBean updates the cache, the network token and storage together,
 * while getLoginBean prefers the cache and falls back to storage.
 */
package com.obraren.business.account;

import com.alibaba.fastjson.JSON;
import com.obraren.app.TextCodec;
import com.obraren.tool.network.NetworkTokenManager;

import unnamed.MmkvHelper;

public class AccountManager2 {

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AccountManager2 instance;

    public static AccountManager2 getInstance() {
        if (instance == null) {
            synchronized (AccountManager2.class) {
                if (instance == null) {
                    instance = new AccountManager2();
                }
            }
        }
        return instance;
    }

    private WeixinLoginBean loginBean;

    public void saveLoginBean(WeixinLoginBean loginBean) {
        // A null bean changes nothing, so the cache, the token and the stored JSON keep their old
        // values.
        if (loginBean == null) {
            return;
        }

        this.loginBean = loginBean;
        NetworkTokenManager.setAccessToken(loginBean.serveAccessToken);
        String loginBeanStr = JSON.toJSON(loginBean).toString();
        MmkvHelper.getInstance().putString2(TextCodec.decodeLabel(""), loginBeanStr);
    }

    public WeixinLoginBean getLoginBean() {
        if (loginBean != null) {
            return loginBean;
        }
        // If parsing yields null, the field stays null and the next call reads storage again.
        WeixinLoginBean weixinLoginBean = JSON.parseObject(MmkvHelper.getInstance().getString2(TextCodec.decodeLabel(""), null), WeixinLoginBean.class);
        loginBean = weixinLoginBean;
        return loginBean;
    }
}
