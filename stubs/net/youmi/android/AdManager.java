// Stand-in for the Youmi ad SDK, which can't be had here: an ad service is not rebuilt.
package net.youmi.android;

import android.content.Context;

public class AdManager {
	private static AdManager instance;

	public static AdManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	/** Takes the app's ad account; there is no ad server to register with. */
	public void init(String appId, String appSecret, boolean testMode) {
	}
}
