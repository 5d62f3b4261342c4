/*
 * Reads the onboarding-finished flag from the MMKV account store. It defaults to false, so a fresh
 * install counts as not finished.
 */
package com.obraren.business.service.newuser;

import com.obraren.app.TextCodec;

import unnamed.MmkvHelper;

/**
 * @description 新用户用户检查工具类
 */
public class NewUserChecker {
    /**
     * 是否完成新用户引导
     * @return true完成 false未完成
     */
    public static boolean isFinishNewUserProcess() {
          return MmkvHelper.getInstance().getAccountStore().getBoolean(TextCodec.decode(""), false);
    }
}
