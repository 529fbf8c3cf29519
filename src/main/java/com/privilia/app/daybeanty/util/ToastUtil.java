/*
 * Shows short toasts using the application instance as context, so any class can call show without
 * an Activity reference.
 */
package com.privilia.app.daybeanty.util;

import android.widget.Toast;

import com.privilia.app.daybeanty.MyApplication;

public class ToastUtil {

	private static void showToast(CharSequence text, int duration) {
		Toast.makeText(MyApplication.getInstance(), text, duration).show();
	}

	public static void show(String text) {
		showToast(text, Toast.LENGTH_SHORT);
	}
}
