/*
 * Receives ClearCacheTask's result on the handler's thread, closes the loading indicator and
 * reports the outcome. Code 1 means success and resets the cache button label to a zero size. Code
 * 0, or any other code, is reported as failure.
 */
package com.privilia.app.daybeanty.activity;

import android.os.Handler;
import android.os.Message;

import com.privilia.app.daybeanty.util.ToastUtil;

class SettingCacheHandler extends Handler
{
	final SettingActivity settingActivity;
	
	SettingCacheHandler(SettingActivity settingActivity){
		this.settingActivity=settingActivity;
	}

    @Override
    public void handleMessage(Message message){   
    	// activity is set in onCreate and never cleared, so every message reaches the views.
    	if (settingActivity.activity != null) {
			settingActivity.dismissLoading();
			switch (message.what) {
			case 1:
	        	ToastUtil.show("清除缓存成功");
	        	settingActivity.clearCacheButton.setText("清除缓存      " + settingActivity.formatSize(0L));
				break;
			case 0:
			default:
	        	ToastUtil.show("清除缓存失败");
				break;
			}
		}
    }
}
