/*
 * Receives the update-check result, always dismisses the loading indicator, then acts on the
 * status type. Type 0 shows the library's update dialog, 1 says the app is current, 2 says updates
 * run only on wifi, and 3 reports a timeout. Any other type only dismisses loading.
 */
package com.privilia.app.daybeanty.activity;

import com.privilia.app.daybeanty.util.ToastUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class SettingUpdateListener implements
		UmengUpdateListener {
	final SettingActivity settingActivity;

	SettingUpdateListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onUpdateReturned(int type, UpdateResponse updateInfo) {
		settingActivity.dismissLoading();
		switch (type) {
		case 0:
			UmengUpdateAgent.showUpdateDialog(settingActivity.activity, updateInfo);
			break;
		case 1:

			ToastUtil.show("当前已是最新版本");
			break;
		case 2:

			ToastUtil.show("没有wifi连接， 只在wifi下更新");
			break;
		case 3:

			ToastUtil.show("连接超时");
			break;

		}
	}
}
