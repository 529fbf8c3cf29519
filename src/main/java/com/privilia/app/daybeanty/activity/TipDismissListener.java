/*
 * Handles a dialog button by storing showDetailTip as false through the activity's preferences,
 * the key BeautyDetailPagerActivity checks before showing its tip.
 */
package com.privilia.app.daybeanty.activity;

import android.content.DialogInterface;

class TipDismissListener implements DialogInterface.OnClickListener {

    final BeautyDetailListActivity activity;

	TipDismissListener(BeautyDetailListActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
		activity.prefs.getEditor().putBoolean("showDetailTip", false);
    	activity.prefs.getEditor().commit();
	}
}
