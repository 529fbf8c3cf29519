/*
 * Handles one page of cover results for the cover grid. Non-empty data is appended to the adapter
 * and advances the page counter. Empty data shows an empty screen on page 1 and an end-of-list
 * toast on later pages. A nonzero result code toasts the server's message, and failures show the
 * error. onFinish hides the loading view and ends the pull-to-refresh state.
 */
package com.privilia.app.daybeanty.activity;

import android.app.Activity;
import android.view.View;

import com.privilia.app.daybeanty.entry.BeautyCover;
import com.privilia.app.daybeanty.entry.BeautyCoverContentInfo;
import com.privilia.app.daybeanty.http.BaseJsonHandler;
import com.privilia.app.daybeanty.util.ToastUtil;

import java.util.List;

class CoverLoadCallback extends BaseJsonHandler<BeautyCoverContentInfo> {
	
	final QingchunCoverActivity coverActivity;

	CoverLoadCallback(QingchunCoverActivity coverActivity, Activity context, Class jsonType) {
		super(context, jsonType);
		this.coverActivity=coverActivity;
	}

	@Override
	public void onSuccess(BeautyCoverContentInfo response) {
		super.onSuccess(response);
		if (response.getResult() == 0) {
			List<BeautyCover> beauties = response.getData();
			if (!beauties.isEmpty()) {
				coverActivity.gridView.setVisibility(View.VISIBLE);
				coverActivity.adapter.addItems(beauties);
				coverActivity.adapter.notifyDataSetChanged();
				// The page counter advances only after a non-empty page. For example, page 1
				// returns items and the counter becomes 2. If page 2 then comes back empty, the
				// counter stays 2 and the user sees the no-more toast.
				coverActivity.page++;
			} else if (coverActivity.page==1) {
				coverActivity.showEmptyMessage("暂无");
			} else {
				ToastUtil.show("没有更多");
			}
		} else {
			ToastUtil.show(response.getMessage());
		}
	}
	
	@Override
	public void onFailure(Throwable e) {
		super.onFailure(e);
		coverActivity.showLoadError(e.getMessage());
	}

	@Override
	public void onFinish() {
		super.onFinish();
		coverActivity.hideView(coverActivity.loadingView);
		// Ends the pull-up indicator, so the grid can be pulled again for the next page.
		coverActivity.gridView.onRefreshComplete();
	}

}
