/*
 * Dialog button handler that shows a progress message, then runs ClearCacheTask on a new thread so
 * the disk work stays off the UI thread.
 */
package com.privilia.app.daybeanty.activity;

import android.content.DialogInterface;

class ClearCacheClickListener
        implements android.content.DialogInterface.OnClickListener
{
    final SettingActivity settingActivity;

	ClearCacheClickListener(SettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    	settingActivity.showMessage("正在清除缓存……");
        (new Thread(new ClearCacheTask(this))).start();
    }
}
