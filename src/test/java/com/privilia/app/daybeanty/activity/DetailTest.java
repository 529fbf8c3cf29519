/*
 * Drives the picture pager and list for one cover against the Server rule's test server and the
 * store that keeps fetched pictures. Both screens open from the same coverIntent. The tests cover
 * loading from the server and then from the store, the tip dialog, bar and collect toggling,
 * switching screens through the menu with the stored list flag, and retry after failure.
 */
package com.privilia.app.daybeanty.activity;

import static com.privilia.app.daybeanty.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.db.beauty.BeautyDetailDao;
import com.privilia.app.daybeanty.entry.BeautyCover;
import com.privilia.app.daybeanty.util.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
	@Rule
	public final TestSupport.Server server = new TestSupport.Server();
	/**
	 * BeautyCover has no setters, so Gson fills coverid and introduce from JSON to build the
	 * extra.
	 */
	private final Intent coverIntent = new Intent().putExtra("beautyCover",
			new Gson().fromJson("{\"coverid\":1,\"introduce\":\"自拍 1\"}", BeautyCover.class));

	private BeautyDetailPagerActivity openPager() {
		return Robolectric.buildActivity(BeautyDetailPagerActivity.class, coverIntent).setup().get();
	}

	private BeautyDetailListActivity openList() {
		return Robolectric.buildActivity(BeautyDetailListActivity.class, coverIntent).setup().get();
	}

	private static int pageCount(BeautyDetailPagerActivity pager) {
		ViewPager viewPager = pager.findViewById(R.id.pager_beauty_detail);
		// A pager with no adapter yet counts as 0 pages.
		return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
	}

	@Test
	public void pagerShowsTheCoversPicturesAndStoresThem() throws Exception {
		BeautyDetailPagerActivity pager = openPager();
		// The title is the cover's introduce.
		assertEquals("自拍 1", pager.getTitle().toString());
		waitFor(() -> pageCount(pager) == 3);
		// The fetched pictures are written to the store under cover 1.
		assertEquals(3, new BeautyDetailDao(pager).findByCoverId(1).size());
		// The second time the pictures come from the store, with the server gone.
		server.stop();
		// This is checked with no waitFor, so the stored pictures are in place by the end of
		// setup.
		assertEquals(3, pageCount(openPager()));
	}

	@Test
	public void tipDialogsDoNotShowAgainButtonStopsIt() throws Exception {
		BeautyDetailPagerActivity pager = openPager();
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("长按收藏选中图", shadowOf(tip).getMessage().toString());
		// The negative button is the one that turns the tip off.
		tip.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> !new PreferenceHelper(pager).getPrefs().getBoolean("showDetailTip", true));
		// Clears the recorded dialogs so the check below sees only dialogs the list opens.
		ShadowAlertDialog.reset();
		openList();
		// The list reads the same showDetailTip flag, so it opens with no tip dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void pagerPictureTapTogglesBarAndLongPressTogglesCollected() throws Exception {
		BeautyDetailPagerActivity pager = openPager();
		waitFor(() -> pageCount(pager) == 3);
		View picture = TestSupport.pagePicture(pager.findViewById(R.id.pager_beauty_detail), 0);
		// A tap hides a shown action bar, and the next tap shows it again.
		picture.performClick();
		waitFor(() -> !pager.getActionBar().isShowing());
		picture.performClick();
		waitFor(() -> pager.getActionBar().isShowing());
		picture.performLongClick();
		assertEquals("收藏该图成功", ShadowToast.getTextOfLatestToast());
		// Picture 101 is on the first page of cover 1; the first long press collects it and the
		// second sets collectTime back to 0.
		assertTrue(new BeautyDetailDao(pager).findByDetailId(101).getCollectTime() > 0);
		picture.performLongClick();
		assertEquals("取消收藏该图", ShadowToast.getTextOfLatestToast());
		assertEquals(0, new BeautyDetailDao(pager).findByDetailId(101).getCollectTime());
	}

	@Test
	public void pagerMenuOpensTheListAtTheCurrentPage() throws Exception {
		BeautyDetailPagerActivity pager = openPager();
		waitFor(() -> pageCount(pager) == 3);
		((ViewPager) pager.findViewById(R.id.pager_beauty_detail)).setCurrentItem(2);
		// The menu item passes on the current page, sets the list flag so later cover taps open
		// the list, and finishes the pager.
		shadowOf(pager).clickMenuItem(R.id.action_detail_hv);
		Intent intent = shadowOf(pager).getNextStartedActivity();
		assertEquals(BeautyDetailListActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("position", -1));
		assertTrue(new PreferenceHelper(pager).getPrefs().getBoolean("list", false));
		assertTrue(pager.isFinishing());
	}

	@Test
	public void pagerFailureShowsRetryWhichLoads() throws Exception {
		server.stop();
		BeautyDetailPagerActivity pager = openPager();
		// With the server stopped, the pager shows the failure message instead of pages.
		waitFor(() -> pager.msgView.getVisibility() == View.VISIBLE);
		assertEquals("获取失败", pager.msgText.getText().toString());
		server.start();
		pager.retryButton.performClick();
		waitFor(() -> pageCount(pager) == 3);
	}

	@Test
	public void listShowsThePicturesFromServerThenStore() throws Exception {
		BeautyDetailListActivity list = openList();
		assertEquals("自拍 1", list.getTitle().toString());
		waitFor(() -> list.adapter.getCount() == 3);
		server.stop();
		// A second list opened after the server stops still has 3 rows, read from the store.
		assertEquals(3, openList().adapter.getCount());
	}

	@Test
	public void listRowTapTogglesBarAndLongPressTogglesCollected() throws Exception {
		BeautyDetailListActivity activity = openList();
		waitFor(() -> activity.adapter.getCount() == 3);
		ListView list = activity.findViewById(R.id.lv_beauty_detail);
		list.performItemClick(null, 1, 1);
		waitFor(() -> !activity.getActionBar().isShowing());
		list.performItemClick(null, 1, 1);
		waitFor(() -> activity.getActionBar().isShowing());
		// The long click is invoked through the listener directly with no row view; row 1 is
		// picture 102.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		assertEquals("收藏该图成功", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.dao.findByDetailId(102).getCollectTime() > 0);
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		assertEquals("取消收藏该图", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listMenuOpensThePagerAtTheFirstVisibleRow() throws Exception {
		// The flag is first set true through a throwaway list, so its turning false proves the
		// menu wrote it.
		new PreferenceHelper(openList()).getEditor().putBoolean("list", true).commit();
		BeautyDetailListActivity list = openList();
		waitFor(() -> list.adapter.getCount() == 3);
		shadowOf(list).clickMenuItem(R.id.action_detail_hv);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(BeautyDetailPagerActivity.class.getName(), intent.getComponent().getClassName());
		// The first visible row of the unscrolled list is 0.
		assertEquals(0, intent.getIntExtra("position", -1));
		assertFalse(new PreferenceHelper(list).getPrefs().getBoolean("list", true));
		assertTrue(list.isFinishing());
	}
}
