/*
 * Drives the collected-pictures grid and pager against pictures stored in the local database. Each
 * test first stores its own pictures through collect and then builds the activity, so what the
 * screens show depends only on that count.
 */
package com.privilia.app.daybeanty.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.db.beauty.BeautyDetailDao;
import com.privilia.app.daybeanty.db.beauty.BeautyDetailDaoTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

	private static void collect(int count) {
		// The grid assertions below expect these pictures to carry ids 1 to count.
		new BeautyDetailDao(RuntimeEnvironment.getApplication()).saveAll(BeautyDetailDaoTest.pictures(count, true));
	}

	@Test
	public void gridShowsCollectedNewestFirstThirtyAtATime() throws Exception {
		collect(35);
		BeautyCollectDetailGridActivity grid = Robolectric.buildActivity(BeautyCollectDetailGridActivity.class).setup()
				.get();
		// 35 are stored but only 30 appear on the first page, newest first, so the first item has
		// id 35.
		assertEquals(30, grid.adapter.getCount());
		assertEquals(35, grid.adapter.getItem(0).getDetailid());
		assertEquals(View.VISIBLE, grid.gridView.getVisibility());
		TestSupport.pullUp(grid.gridView);
		// Advances the main looper 200 ms so the load the pull posts can run before the count is
		// checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(35, grid.adapter.getCount());
		// The second page brings the remaining 5, ending with the oldest, id 1.
		assertEquals(1, grid.adapter.getItem(34).getDetailid());
		TestSupport.pullUp(grid.gridView);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		// A pull with nothing left shows a toast instead of adding items.
		assertEquals("没有更多", ShadowToast.getTextOfLatestToast());
		grid.gridView.getRefreshableView().performItemClick(null, 4, 4);
		Intent intent = shadowOf(grid).getNextStartedActivity();
		assertEquals(BeautyCollectDetailPagerActivity.class.getName(), intent.getComponent().getClassName());
		// The tapped grid position is passed on so the pager opens at the same picture.
		assertEquals(4, intent.getIntExtra("position", -1));
	}

	@Test
	public void gridAndPagerWithNoneShowNone() {
		BeautyCollectDetailGridActivity grid = Robolectric.buildActivity(BeautyCollectDetailGridActivity.class).setup()
				.get();
		// With nothing collected, the grid shows its message view and the pager its message text.
		assertEquals(View.VISIBLE, grid.msgView.getVisibility());
		assertEquals("暂无", grid.msgText.getText().toString());
		BeautyCollectDetailPagerActivity pager = Robolectric.buildActivity(BeautyCollectDetailPagerActivity.class)
				.setup().get();
		assertEquals("暂无", pager.msgText.getText().toString());
	}

	@Test
	public void pagerOpensAtTheTappedIndexAndLongPressUncollects() {
		collect(5);
		Intent intent = new Intent().putExtra("position", 3);
		BeautyCollectDetailPagerActivity pager = Robolectric.buildActivity(BeautyCollectDetailPagerActivity.class, intent)
				.setup().get();
		ViewPager viewPager = pager.findViewById(R.id.pager_beauty_detail);
		assertEquals(5, viewPager.getAdapter().getCount());
		assertEquals(3, viewPager.getCurrentItem());
		// Newest first: the page at index 3 holds picture 2.
		View picture = TestSupport.pagePicture(viewPager, 3);
		// The picture starts out collected, so the first long press uncollects it (collectTime 0)
		// and the second collects it again.
		picture.performLongClick();
		assertEquals("取消收藏该图", ShadowToast.getTextOfLatestToast());
		assertEquals(0, pager.getCollectDao().findByDetailId(2).getCollectTime());
		picture.performLongClick();
		assertEquals("收藏该图成功", ShadowToast.getTextOfLatestToast());
		assertTrue(pager.getCollectDao().findByDetailId(2).getCollectTime() > 0);
	}
}
