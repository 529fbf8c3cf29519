/*
 * Hides the message panel, shows the loading view and reruns the activity's loadData; BaseActivity
 * attaches it to the retry button.
 */
package com.privilia.app.daybeanty.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final BaseActivity activity;

	RetryClickListener(BaseActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        activity.msgView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.loadData();
    }
};
