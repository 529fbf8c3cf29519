/*
 * Follows the launch path under Robolectric: the splash screen starts MainActivity and finishes,
 * then the main screen's behaviour is checked. The tests cover the category list and its four
 * entries, the extras a category tap sends to the cover grid, the menu items for the collection
 * and the settings, and the rule that two back presses within two seconds leave the app.
 */
package com.privilia.app.daybeanty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.privilia.app.daybeanty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Checks the splash hands over to MainActivity and finishes, then builds MainActivity from
	 * that same intent so any extras pass through.
	 */
	private MainActivity startMain() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	@Test
	public void launcherPassesOnToTheCategoryList() {
		MainActivity main = startMain();
		assertTrue(ImageLoader.getInstance().isInited());
		ListView list = main.findViewById(R.id.main_lv_type);
		// The list holds exactly four categories, checked by label in order below.
		assertEquals(4, list.getAdapter().getCount());
		String[] names = { "全部", "性感写真", "丝袜美腿", "清纯甜美" };
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}
	}

	@Test
	public void categoryTapOpensItsCoverGrid() {
		MainActivity main = startMain();
		ListView list = main.findViewById(R.id.main_lv_type);
		// Position 2 is the third entry, so the intent must carry that category's type key and its
		// label.
		list.performItemClick(null, 2, 2);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(BeautyCoverActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("siwa", intent.getStringExtra("type"));
		assertEquals("丝袜美腿", intent.getStringExtra("name"));
	}

	@Test
	public void moreMenuOpensCollectionAndSettings() {
		MainActivity main = startMain();
		// getNextStartedActivity removes the intent it returns, so the second check sees only the
		// one started by the settings item.
		shadowOf(main).clickMenuItem(R.id.action_collect_detail);
		assertEquals(BeautyCollectDetailGridActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		shadowOf(main).clickMenuItem(R.id.action_setting);
		assertEquals(SettingActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() {
		MainActivity main = startMain();
		// A first press only shows the hint toast and starts the two-second window.
		main.onBackPressed();
		assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// After two seconds the first press no longer counts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		// Clearing the toasts makes the next assertion prove a new toast was shown, not the one
		// left from the first press.
		ShadowToast.reset();
		main.onBackPressed();
		assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// A second press inside the window finishes the activity.
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
