/*
 * Web-view activity registered with ARouter that, after the base setup, reads a permission type
 * from its launch intent and asks for location permission when that type is LOCATION.
 */
package com.obraren.business.web.component;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.business.permission.PermissionHelper;
import com.obraren.business.web.data.WebPermissionType;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity;

/**
 * 通用webview功能
 */
@Route(path = "/web/CommonWebViewActivity")
public class ClientCommonWebActivity extends CommonWebViewActivity {

	/**
	 * Intent extra key under which callers pass a WebPermissionType value.
	 */
	public static final String PERMISSION = com.obraren.app.TextCodec.decodeLabel("");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resetTitleBarCenter();
		checkPermission();
	}

	/**
	 * 检查权限
	 */
	private void checkPermission() {
		// A missing extra yields null, which matches no type, so nothing is requested.
		WebPermissionType permissionType = (WebPermissionType) getIntent().getSerializableExtra(PERMISSION);
		if (permissionType == WebPermissionType.LOCATION){
			PermissionHelper.request(null, PermissionHelper.PermissionType.LOCATION);
		}
	}

	private void resetTitleBarCenter() {

	}
}
