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
	 * Does nothing; only b triggers loading.
	 */
	@Override
	public void a(
			PullToRefreshBase<GridView> pulltorefreshbase) {
	}

	@Override
	public void b(
			PullToRefreshBase<GridView> pulltorefreshbase) {
		// Fetches the next page of covers.
		coverActivity.loadMore();
	}

}
