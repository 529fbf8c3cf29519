package com.privilia.app.daybeanty.http;

import android.app.Activity;

/**
 * Receives one ApiClient reply on the main thread: onSuccess with the reply parsed into the given
 * class, or onFailure, and then onFinish.
 */
public class BaseJsonHandler<T> {
	final Activity activity;
	final Class<T> jsonClass;

	public BaseJsonHandler(Activity activity, Class<T> jsonClass) {
		this.activity = activity;
		this.jsonClass = jsonClass;
	}

	public void onSuccess(T response) {
	}

	public void onFailure(Throwable error) {
	}

	public void onFinish() {
	}
}
