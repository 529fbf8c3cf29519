/*
 * Start screen that sets up the ad SDK, preloads its splash ad and shows it. It hands
 * showSplashSpotAds MainActivity when DateUtil.isPastCutoffDate() returns true and
 * QingchunCoverActivity otherwise.
 */
package com.privilia.app.daybeanty.activity;

import android.app.Activity;
import android.os.Bundle;

import com.privilia.app.daybeanty.util.DateUtil;

import net.youmi.android.AdManager;
import net.youmi.android.spot.SpotManager;

public class SplashActivity extends Activity {
    /**
     * 启动Activity
     */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdManager.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET",
				false);
		// Preloading runs before the show call, so the splash ad data is requested first.
		SpotManager.getInstance(this).loadSplashSpotAds();//设置开屏闪屏广告数据的预加载
        if (DateUtil.isPastCutoffDate()) {
            SpotManager.getInstance(this).showSplashSpotAds(this, MainActivity.class);
        } else {
            SpotManager.getInstance(this).showSplashSpotAds(this, QingchunCoverActivity.class);
        }
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
