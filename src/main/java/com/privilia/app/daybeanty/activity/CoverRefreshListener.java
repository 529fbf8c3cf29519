/*
 * Connects the cover grid's pull gestures to paging. A pull-up calls the activity's loadCovers,
 * and because the callback advances the page only on success, repeated pull-ups move forward one
 * page at a time.
 */
package com.privilia.app.daybeanty.activity;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CoverRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<GridView> {
	final QingchunCoverActivity coverActivity;

	CoverRefreshListener(QingchunCoverActivity coverActivity) {
		this.coverActivity = coverActivity;
	}

	/**
	 * Does nothing; only onPullUpToRefresh triggers loading.
	 */
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<GridView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<GridView> refreshView) {
		coverActivity.loadCovers();
	}

}
