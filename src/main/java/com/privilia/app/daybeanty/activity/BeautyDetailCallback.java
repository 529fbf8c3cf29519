/*
 * Handles the detail-list response for a pager activity. A zero result code with data shows the
 * list and saves it, and a zero code with an empty list shows an empty message. Any other code
 * toasts the server's message. On failure the error text is shown, and onFinish hides the loading
 * view.
 */
package com.privilia.app.daybeanty.activity;

import android.app.Activity;

import com.privilia.app.daybeanty.entry.BeautyDetail;
import com.privilia.app.daybeanty.entry.BeautyDetailContentInfo;
import com.privilia.app.daybeanty.http.BaseJsonHandler;
import com.privilia.app.daybeanty.util.ToastUtil;

import java.util.List;

/**
 * Handles the detail list response for BeautyDetailPagerActivity and writes results straight into
 * its pager and database.
 */
class BeautyDetailCallback extends BaseJsonHandler<BeautyDetailContentInfo> {
	final BeautyDetailPagerActivity pagerActivity;

	BeautyDetailCallback(BeautyDetailPagerActivity pagerActivity, Activity context, Class jsonType) {
		super(context, jsonType);
		this.pagerActivity = pagerActivity;
	}

	@Override
	public void onSuccess(BeautyDetailContentInfo response) {
		super.onSuccess(response);
		if (response.getResult() == 0) {
			List<BeautyDetail> beautys = response.getData();
			if (!beautys.isEmpty()) {
				pagerActivity.showDetails(beautys);
				// Only a non-empty list gets here, so an empty response never calls saveAll.
				pagerActivity.detailDao.saveAll(beautys);
			} else {
				pagerActivity.showEmptyMessage("暂无");
			}
		} else {
			ToastUtil.show(response.getMessage());
		}
	}
	
	@Override
	public void onFailure(Throwable e) {
		super.onFailure(e);
		pagerActivity.showLoadError(e.getMessage());
	}

	@Override
	public void onFinish() {
		super.onFinish();
		pagerActivity.hideView(pagerActivity.loadingView);
	}
}
