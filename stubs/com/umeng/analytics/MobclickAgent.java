// Stand-in for the Umeng analytics SDK (a tracking service that can't be had here): onPause and
// onResume of each screen, updateOnlineConfig at start. Nothing is tracked.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
	}
}
