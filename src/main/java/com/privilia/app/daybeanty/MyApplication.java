package com.privilia.app.daybeanty;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.g;
import com.nostra13.universalimageloader.core.h;
import com.nostra13.universalimageloader.core.j;
import com.umeng.analytics.a_2;
import com.umeng.update.c;

public class MyApplication extends Application {

	private static MyApplication instance;

	public static MyApplication getInstance() {
		return instance;
	}

	private void initComponents() {
		initThirdParty();
		// The application context keeps the loader configuration from holding on to an activity.
		initImageLoader(getApplicationContext());
	}

	// Umeng update check and analytics setup
	private void initThirdParty() {
		c.a(false);
		c.a(this);
		a_2.c(this);
	}

	// Builds the image loader configuration and hands it to the loader singleton
	public void initImageLoader(Context context) {
		h config = new j(
				context).a(3).b(4194304).a().c(20971520).b();
		g.a().a(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before initComponents so code run during setup can already reach getInstance();
		// before onCreate it returns null.
		instance = this;
		initComponents();
	}
}
