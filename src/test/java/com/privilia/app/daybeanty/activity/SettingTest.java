/*
 * Drives SettingActivity under Robolectric, with a 3 MB file placed in the image loader's disk
 * cache before each test so the cache button's size label has a known value. The tests cover
 * asking before clearing, clearing on a worker thread, the failure path, size formatting and the
 * update check. Where a reply comes from another thread, TestSupport.waitFor idles the main looper
 * until the expected dialog or toast shows up.
 */
package com.privilia.app.daybeanty.activity;

import static com.privilia.app.daybeanty.activity.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.privilia.app.daybeanty.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	/**
	 * The file fillDiskCache creates; the clear test checks it survives a cancel and is gone after
	 * a confirmed clear.
	 */
	private File cached;

	/** Puts 3 MB in the image loader's disk cache, which the settings screen sizes. */
	@Before
	public void fillDiskCache() throws Exception {
		File dir = ImageLoader.getInstance().getDiskCache().getDirectory();
		dir.mkdirs();
		cached = new File(dir, "cached");
		try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
			// Extends the file to 3 * 1024 * 1024 = 3145728 bytes, which is 1048576 * 3, so the
			// label reads 3.00M.
			file.setLength(3 * 1024 * 1024);
		}
	}

	/**
	 * setup runs the activity through creation and resume, so its layout is inflated and
	 * findViewById works.
	 */
	private SettingActivity open() {
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	@Test
	public void clearCacheAsksThenClearsOnAThread() throws Exception {
		SettingActivity setting = open();
		Button button = setting.findViewById(R.id.btn_clear_cache);
		assertEquals("清除缓存      共3.00M", button.getText().toString());
		button.performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定清除缓存？", shadowOf(ask).getMessage().toString());
		// Cancelling must leave the file in place and open no further dialog, so the latest dialog
		// is still the question.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(setting.getMainLooper()).idle();
		assertTrue(cached.exists());
		assertEquals(ask, ShadowDialog.getLatestDialog());
		button.performClick();
		// Confirming starts the clear, which shows a progress dialog and then a toast from its own
		// thread.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The clear runs on its own thread, so the progress may already be gone when it is seen.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("正在清除缓存……", shadowOf(progress).getMessage().toString());
		// The success toast comes once the clear has finished, so by then the label reads 0.00B
		// and the progress dialog is dismissed.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
		assertEquals("清除缓存      0.00B", button.getText().toString());
		assertFalse(progress.isShowing());
		assertFalse(cached.exists());
	}

	@Test
	public void failedClearToastsFailure() {
		SettingActivity setting = open();
		// Posting what=0 straight to cacheHandler reaches the failure toast without any clear
		// running, so the label keeps its 3.00M.
		setting.cacheHandler.sendEmptyMessage(0);
		shadowOf(setting.getMainLooper()).idle();
		assertEquals("清除缓存失败", ShadowToast.getTextOfLatestToast());
		assertEquals("清除缓存      共3.00M", setting.clearCacheButton.getText().toString());
	}

	@Test
	public void sizesAreShownInBKMAndG() {
		SettingActivity setting = open();
		// 1023 stays in bytes; 1536 / 1024 = 1.5 gives 1.50K; 1048575 is 1023.999K, which rounds
		// to 1024.00K because the switch to M comes only at 1048576.
		assertEquals("1023.00B", setting.formatSize(1023));
		assertEquals("1.50K", setting.formatSize(1536));
		assertEquals("1024.00K", setting.formatSize(1048575));
		assertEquals("1.00M", setting.formatSize(1048576));
		assertEquals("1.00G", setting.formatSize(1073741824L));
	}

	@Test
	public void checkUpdateShowsProgressUntilTheAnswer() throws Exception {
		SettingActivity setting = open();
		// The update agent posts its answer to the main looper, so the progress stays up until
		// waitFor idles it and the toast appears.
		setting.findViewById(R.id.btn_checkUpdate).performClick();
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals("正在获取更新...", shadowOf(progress).getMessage().toString());
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
		assertFalse(progress.isShowing());
	}
}
