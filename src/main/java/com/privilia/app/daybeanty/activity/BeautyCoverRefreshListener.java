package com.privilia.app.daybeanty.activity;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BeautyCoverRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {

    final BeautyCoverActivity activity;

	BeautyCoverRefreshListener(BeautyCoverActivity activity) {
		this.activity = activity;
	}

	/**
	 * onPullDownToRefresh does nothing.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
	}

    /**
     * onPullUpToRefresh asks for the next page with the activity's current page number.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.loadCovers();
    }
}
