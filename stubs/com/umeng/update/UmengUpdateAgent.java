// Stand-in for the Umeng update SDK, which can't be had here. There is no update server: a check
// answers its listener "no newer version" (type 1).
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	private static UmengUpdateListener listener;

	/** Update over wifi only; no download happens here. */
	public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
	}

	/** Shows the update dialog by itself; there is none to show here. */
	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	/** Checks for an update: the listener, if any, hears type 1 on the main thread. */
	public static void update(Context context) {
		final UmengUpdateListener answer = listener;
		if (answer != null) {
			new Handler(Looper.getMainLooper()).post(() -> answer.onUpdateReturned(1, null));
		}
	}

	/** Shows the dialog of a newer version; no check here ever finds one. */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}
}
