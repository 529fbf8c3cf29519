// Stand-in for the Umeng analytics SDK (a tracking service that can't be had here), under the
// name its callers use: a(context) on pause, b(context) on resume, c(context) at start. Nothing is
// tracked.
package com.umeng.analytics;

import android.content.Context;

public class a_2 {
	public static void a(Context context) {
	}

	public static void b(Context context) {
	}

	public static void c(Context context) {
	}
}
