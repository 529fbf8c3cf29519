/*
 * Drives the cover grids against the Server rule's test server, checking paging, the empty, error
 * and retry states, state restore, double-back exit and where a tapped cover leads. Replies arrive
 * off the test thread, so each check of loaded data goes through waitFor with a condition the
 * reply must make true. Stopping and starting the server turns requests into failures and back.
 */
package com.privilia.app.daybeanty.activity;

import static com.privilia.app.daybeanty.activity.TestSupport.pullUp;
import static com.privilia.app.daybeanty.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.entry.BeautyCover;
import com.privilia.app.daybeanty.util.PreferenceHelper;

import net.youmi.android.banner.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoverGridTest {
	@Rule
	public final TestSupport.Server server = new TestSupport.Server();


	/**
	 * The type extra picks which covers the server returns and the name becomes the title. setup
	 * runs the activity through to resumed, which sends the first page request.
	 */
	private ActivityController<BeautyCoverActivity> coverGrid(String type, String name) {
		Intent intent = new Intent().putExtra("type", type).putExtra("name", name);
		return Robolectric.buildActivity(BeautyCoverActivity.class, intent).setup();
	}

	@Test
	public void coverGridPagesThroughATypeUntilNoMore() throws Exception {
		BeautyCoverActivity grid = coverGrid("all", "全部").get();
		assertEquals("全部", grid.getTitle().toString());
		// The banner ad is added into adLayout as its first child.
		assertTrue(((LinearLayout) grid.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdView);
		// The first page holds 10 covers, and once it arrives the grid is shown and the loading
		// view hidden.
		waitFor(() -> grid.adapter.getCount() == 10);
		assertEquals(View.VISIBLE, grid.gridView.getVisibility());
		assertEquals(View.GONE, grid.loadingView.getVisibility());
		// Building a cell directly checks that the adapter binds the first cover's day and
		// introduce.
		View cell = grid.adapter.getView(0, null, grid.gridView.getRefreshableView());
		assertEquals("2015-04-01", ((TextView) cell.findViewById(R.id.day_beauty_cover_item_tv_day)).getText().toString());
		assertEquals("自拍 1", ((TextView) cell.findViewById(R.id.day_beauty_cover_item_tv_introduce)).getText().toString());
		pullUp(grid.gridView);
		// The second page adds 9 more covers.
		waitFor(() -> grid.adapter.getCount() == 19);
		pullUp(grid.gridView);
		waitFor(() -> "没有更多".equals(ShadowToast.getTextOfLatestToast()));
		// The empty third reply leaves the covers unchanged and page at 3, after two pages that
		// brought covers.
		assertEquals(19, grid.adapter.getCount());
		assertEquals(3, grid.page);
	}

	@Test
	public void cellShowsTheServedPictureThroughTheImageLoader() throws Exception {
		BeautyCoverActivity grid = coverGrid("all", "全部").get();
		waitFor(() -> grid.adapter.getCount() == 10);
		// Polling the drawable's width tells the loaded picture apart from the placeholder.
		ImageView image = grid.adapter.getView(0, null, grid.gridView.getRefreshableView())
				.findViewById(R.id.day_beauty_cover_item_image);
		// The served pictures are 30 x 40; the placeholder is 100 x 100.
		waitFor(() -> image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 30);
	}

	@Test
	public void emptyFirstPageShowsNone() throws Exception {
		BeautyCoverActivity grid = coverGrid("meitui", "美腿").get();
		// This type's first page is empty, so the message view replaces the grid.
		waitFor(() -> grid.msgView.getVisibility() == View.VISIBLE);
		assertEquals("暂无", grid.msgText.getText().toString());
		assertEquals(View.GONE, grid.gridView.getVisibility());
	}

	@Test
	public void resultOtherThanZeroToastsTheServersMessage() throws Exception {
		// With no type, the server answers with a nonzero result; its message is shown as a toast
		// and page stays at 1.
		BeautyCoverActivity grid = coverGrid(null, null).get();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("缺少 type、page 或 pageSize", ShadowToast.getTextOfLatestToast());
		assertEquals(1, grid.page);
	}

	@Test
	public void failedRequestShowsRetryWhichAsksAgain() throws Exception {
		// Stopping the server before setup makes the first request fail.
		server.stop();
		BeautyCoverActivity grid = coverGrid("xinggan", "性感写真").get();
		waitFor(() -> grid.msgView.getVisibility() == View.VISIBLE);
		assertEquals("获取失败", grid.msgText.getText().toString());
		assertEquals(View.VISIBLE, grid.retryButton.getVisibility());
		server.start();
		grid.retryButton.performClick();
		// Retry hides the message and shows the loading view at once, before any reply.
		assertEquals(View.GONE, grid.msgView.getVisibility());
		assertEquals(View.VISIBLE, grid.loadingView.getVisibility());
		waitFor(() -> grid.adapter.getCount() == 3);
	}

	@Test
	public void typeAndNameSurviveRecreation() throws Exception {
		ActivityController<BeautyCoverActivity> controller = coverGrid("siwa", "丝袜美腿");
		Bundle state = new Bundle();
		// The new activity gets no intent, only the saved bundle, so the title and type must come
		// from that state.
		controller.saveInstanceState(state);
		BeautyCoverActivity again = Robolectric.buildActivity(BeautyCoverActivity.class).setup(state).get();
		assertEquals("丝袜美腿", again.getTitle().toString());
		waitFor(() -> again.adapter.getCount() == 2);
	}

	@Test
	public void zipaiGridPagesAndLeavesOnDoubleBack() throws Exception {
		// Built with no intent extras, this grid gets pages of 10 and then 2.
		QingchunCoverActivity grid = Robolectric.buildActivity(QingchunCoverActivity.class).setup().get();
		waitFor(() -> grid.adapter.getCount() == 10);
		pullUp(grid.gridView);
		waitFor(() -> grid.adapter.getCount() == 12);
		pullUp(grid.gridView);
		waitFor(() -> "没有更多".equals(ShadowToast.getTextOfLatestToast()));
		// The first back press only shows a toast, and the second finishes the activity.
		grid.onBackPressed();
		assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
		assertFalse(grid.isFinishing());
		grid.onBackPressed();
		assertTrue(grid.isFinishing());
	}

	@Test
	public void coverTapOpensPagerOrListByTheStoredFlag() throws Exception {
		QingchunCoverActivity grid = Robolectric.buildActivity(QingchunCoverActivity.class).setup().get();
		waitFor(() -> grid.adapter.getCount() == 10);
		GridView cells = grid.gridView.getRefreshableView();
		// Position 1 is the second cover, whose coverid the server gives as 2.
		cells.performItemClick(null, 1, 1);
		Intent intent = shadowOf(grid).getNextStartedActivity();
		assertEquals(BeautyDetailPagerActivity.class.getName(), intent.getComponent().getClassName());
		BeautyCover cover = (BeautyCover) intent.getSerializableExtra("beautyCover");
		assertNotNull(cover);
		assertEquals(2, cover.getCoverid());
		// Setting the stored list flag switches the same tap to the list screen.
		new PreferenceHelper(grid).getEditor().putBoolean("list", true).commit();
		cells.performItemClick(null, 1, 1);
		assertEquals(BeautyDetailListActivity.class.getName(),
				shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
	}
}
