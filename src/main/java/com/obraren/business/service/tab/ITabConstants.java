/*
 * Holds decoded string constants for home tab management: two top-level keys and, in TabName,
 * three tab name values.
 */
package com.obraren.business.service.tab;

import com.obraren.app.TextCodec;

/**
 * 首页Tab管理 常量配置
 */
public interface ITabConstants {


    String LOADING_RED_PACK_29030 = TextCodec.decode("");
    String IS_AUTHORIZATION_LEAVE_29030 = TextCodec.decode("");



    /**********   tab name   *********/
    interface TabName {
        String First_29030 = TextCodec.decode("");
        String First_29021 = TextCodec.decode("");
        String Lottery_29030 = TextCodec.decode("");

    }

}
