package com.privilia.app.daybeanty.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.adapter.PagerFragmentAdapter;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;

import contentapi.ContentServer;

/** Shared by the tests: the replacement content server, waiting for replies, pages and pulls. */
class TestSupport {

	/** The replacement server where the app's api_url setting points: up during each test, stoppable. */
	static class Server extends ExternalResource {
		private ContentServer server;

		@Override
		protected void before() throws Exception {
			start();
		}

		@Override
		protected void after() {
			stop();
		}

		void start() throws Exception {
			String url = RuntimeEnvironment.getApplication().getString(R.string.api_url);
			server = ContentServer.start(URI.create(url).getPort());
		}

		void stop() {
			if (server != null) {
				server.stop();
				server = null;
			}
		}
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

	/** The picture view of a page, inside the wrapper support-v4 puts round a fragment's view. */
	static View pagePicture(ViewPager pager, int page) {
		return ((ViewGroup) ((PagerFragmentAdapter) pager.getAdapter()).getItem(page).getView()).getChildAt(0);
	}

	/** What a pull from the end of the grid ends in: its refresh listener's onPullUpToRefresh. */
	@SuppressWarnings("unchecked")
	static <T extends View> void pullUp(PullToRefreshBase<T> view) throws Exception {
		Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		field.setAccessible(true);
		((PullToRefreshBase.OnRefreshListener2<T>) field.get(view)).onPullUpToRefresh(view);
	}
}
