/*
 * Settings screen that shows the image loader's disk cache size on the clear-cache button, asks
 * for confirmation before clearing, and has a button that asks Umeng's update agent for a new
 * version. calculateSize walks the cache folder, and formatSize turns the byte total into a
 * two-decimal figure with a unit.
 */
package com.privilia.app.daybeanty.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.privilia.app.daybeanty.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.Log;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.text.DecimalFormat;

public class SettingActivity extends ToolbarActivity {

	Button clearCacheButton;

	/**
	 * 递归计算目录下所有文件的大小
	 */
	private long calculateSize(File dir) {
		long size = 0;
		// listFiles gives null for a path that is not a readable directory, which throws here;
		// loadData catches that and shows 0.
		File files[] = dir.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				size += this.calculateSize(files[i]);
			} else {
				size += files[i].length();
			}
		}
		return size;
	}

	/**
	 * 转换文件大小
	 * 
	 * @param fileS
	 * @return
	 */
	String formatSize(long fileS) {
		DecimalFormat df = new DecimalFormat("0.00");
		String fileSizeString = "";
		// Each step divides by a power of 1024: 1536 bytes gives 1536 / 1024 = 1.5, shown as
		// "1.50K", while 500 bytes shows as "500.00B".
		if (fileS < 1024) {
			fileSizeString = df.format((double) fileS) + "B";
		} else if (fileS < 1048576) {
			fileSizeString = df.format((double) fileS / 1024) + "K";
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + "M";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + "G";
		}
		return fileSizeString;
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	@Override
	public void loadData() {
		clearCacheButton = (Button) findViewById(R.id.btn_clear_cache);
		DiskCache dc = ImageLoader.getInstance().getDiskCache();
		long cacheSize = 0;
		try {
			// Any exception, including one from a nested folder, leaves cacheSize at 0, because
			// the sum is assigned only on success.
			cacheSize = this.calculateSize(dc.getDirectory());
		} catch (Exception e) {
			e.printStackTrace();
		}
		clearCacheButton
				.setText("清除缓存      共" + this.formatSize(cacheSize));
	}

	@Override
	public void findViews() {
	}

	/***
	 * 更新监听
	 */
	com.umeng.update.UmengUpdateListener updateListener = new SettingUpdateListener(this);

	/**
	 * 检查新版本
	 */
	private void checkUpdate() {
		Log.LOG = false;
		// Update checks run on any network and do not pop up on their own; results go to
		// updateListener.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(updateListener);
		UmengUpdateAgent.update(activity);
		showMessage("正在获取更新...");
	}

	Handler cacheHandler = new SettingCacheHandler(this);

	private void confirmClearCache() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示")
				.setMessage("确定清除缓存？")
				.setPositiveButton("确定", new ClearCacheClickListener(this))
				.setNegativeButton("取消", null);

		builder.create().show();
	}

	/**
	 * Dispatches on the clicked view's id; the clear-cache button asks for confirmation before
	 * anything is cleared.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_clear_cache:
			this.confirmClearCache();
			break;
		case R.id.btn_checkUpdate:
			this.checkUpdate();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setTitle("设置");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
