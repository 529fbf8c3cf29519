/*
 * Dialog button handler that turns off the detail tip by storing false under showDetailTip in the
 * app preferences.
 */
package com.privilia.app.daybeanty.activity;

import android.content.DialogInterface;

class DetailTipClickListener implements DialogInterface.OnClickListener {
	final BeautyDetailPagerActivity pagerActivity;

	DetailTipClickListener(BeautyDetailPagerActivity pagerActivity) {
		this.pagerActivity = pagerActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		pagerActivity.prefs.getEditor().putBoolean("showDetailTip", false);
		// This persists the value only because getEditor returns the same shared editor each time,
		// so commit writes the put made just above.
		pagerActivity.prefs.getEditor().commit();
	}
}
