// Example, not a test: the host's part in starting the app. Robolectric (the host here) creates
// MyApplication from the manifest; this starts the launcher, follows the intent it starts and prints
// what that screen shows. Run: mvn -B test -Dtest=StartApp (see README.md).
package com.privilia.app.daybeanty;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.privilia.app.daybeanty.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
		Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
		Activity main = Robolectric.buildActivity(screen, next).setup().get();
		System.out.println(screen.getSimpleName() + ": " + main.getTitle());
		ListView list = main.findViewById(R.id.main_lv_type);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println("  " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
		}
	}
}
