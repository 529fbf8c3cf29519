// Stand-in for the Youmi splash ads, which can't be had here: no ad is shown, the splash goes
// straight on to the screen it names.
package net.youmi.android.spot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class SpotManager {
	private static SpotManager instance;

	public static SpotManager getInstance(Context context) {
		if (instance == null) {
			instance = new SpotManager();
		}
		return instance;
	}

	/** There are no ads to preload. */
	public void loadSplashSpotAds() {
	}

	/** Starts the target screen and finishes the splash, as the real call does once its ad closes. */
	public void showSplashSpotAds(Activity splash, Class<?> target) {
		splash.startActivity(new Intent(splash, target));
		splash.finish();
	}
}
