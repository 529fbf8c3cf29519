/*
 * Sets up app-wide services when the process starts. onCreate records the singleton, then starts
 * the Umeng update check and online config, then configures the shared image loader. The loader
 * gets three worker threads and one decoded size per image in memory.
 */
package com.privilia.app.daybeanty;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class MyApplication extends Application {

	/**
	 * Null until onCreate has run, so getInstance returns null before the application object is
	 * created.
	 */
	private static MyApplication instance;

	public static MyApplication getInstance() {
		return instance;
	}

	private void initComponents() {
		initThirdParty();
		initImageLoader(getApplicationContext());
	}

	// Umeng update check and analytics setup
	private void initThirdParty() {
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		MobclickAgent.updateOnlineConfig(this);
	}

	// Builds the image loader configuration and hands it to the loader singleton
	public void initImageLoader(Context context) {
		// 4194304 bytes is 4 × 1024 × 1024, a 4 MiB memory cache; 20971520 bytes is a 20 MiB disk
		// cache.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPoolSize(3).memoryCacheSize(4194304)
				.denyCacheImageMultipleSizesInMemory().diskCacheSize(20971520).build();
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before initComponents so code started during setup can already reach getInstance.
		instance = this;
		initComponents();
	}
}
