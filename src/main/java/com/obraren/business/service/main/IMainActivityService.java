/*
 * Module service that sets up the main page on an Activity and receives activity results passed on
 * to it.
 */
package com.obraren.business.service.main;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import com.obraren.business.service.IAppModuleService;

public interface IMainActivityService extends IAppModuleService {

    void initMainPage(Activity activity);

    void onActivityResult(ActivityResult result);
}
