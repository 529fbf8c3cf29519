package com.privilia.app.daybeanty.activity;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CoverRefreshListener2 implements com.handmark.pulltorefresh.library.j<GridView> {

    final BeautyCoverActivity activity;

	CoverRefreshListener2(BeautyCoverActivity activity) {
		this.activity = activity;
	}

	/**
	 * a does nothing.
	 */
	@Override
	public void a(PullToRefreshBase<GridView> refreshView) {
	}

    /**
     * b asks for the next page with the activity's current page number.
     */
    @Override
    public void b(PullToRefreshBase<GridView> refreshView) {
        activity.loadCovers();
    }
}
