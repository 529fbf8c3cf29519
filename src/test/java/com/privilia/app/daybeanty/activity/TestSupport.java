package com.privilia.app.daybeanty.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.privilia.app.daybeanty.R;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;

import contentapi.ContentServer;

/** Shared by the tests: the replacement content server, waiting for replies, a pull from the end. */
class TestSupport {

	/** Starts the replacement server where the app's api_url setting points. */
	static ContentServer startServer() throws Exception {
		String url = RuntimeEnvironment.getApplication().getString(R.string.api_url);
		return ContentServer.start(URI.create(url).getPort());
	}

	/** Runs the main looper until the condition holds; replies arrive from worker threads. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(10);
		}
	}

	/** What a pull from the end of the grid ends in: its refresh listener's onPullUpToRefresh. */
	@SuppressWarnings("unchecked")
	static <T extends android.view.View> void pullUp(PullToRefreshBase<T> view) throws Exception {
		Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		field.setAccessible(true);
		((PullToRefreshBase.OnRefreshListener2<T>) field.get(view)).onPullUpToRefresh(view);
	}
}
