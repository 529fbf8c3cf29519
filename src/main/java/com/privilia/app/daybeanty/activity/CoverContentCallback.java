/*
 * Applies the server's reply for one page of covers to BeautyCoverActivity. Good data is appended
 * to its grid, an empty reply ends the list, and a failure shows the retry panel. onFinish always
 * clears the loading view and the pull gesture.
 */
package com.privilia.app.daybeanty.activity;

import android.app.Activity;
import android.view.View;

import com.privilia.app.daybeanty.entry.BeautyCover;
import com.privilia.app.daybeanty.entry.BeautyCoverContentInfo;
import com.privilia.app.daybeanty.http.BaseJsonHandler;
import com.privilia.app.daybeanty.util.ToastUtil;

import java.util.List;

class CoverContentCallback extends BaseJsonHandler<BeautyCoverContentInfo> {

    final BeautyCoverActivity coverActivity;

	CoverContentCallback(BeautyCoverActivity coverActivity, Activity context, Class clazz) {
		super(context, clazz);
		this.coverActivity = coverActivity;
	}

	@Override
    public void onSuccess(BeautyCoverContentInfo response) {
		super.onSuccess(response);
		if (response.getResult() == 0) {
			List<BeautyCover> covers = response.getData();
			if (!covers.isEmpty()) {
				coverActivity.gridView.setVisibility(View.VISIBLE);
				coverActivity.adapter.addItems(covers);
				coverActivity.adapter.notifyDataSetChanged();
				// page moves on only after a non-empty batch, so a failed or empty request leaves
				// the same page to ask for again.
				coverActivity.page++;
			} else {
				// An empty reply while page is 1 shows the in-screen empty message; on later pages
				// it only toasts.
				if(coverActivity.page == 1) {
					coverActivity.showEmptyMessage("暂无");
				} else {
					ToastUtil.show("没有更多");
				}
			}
		} else {
			ToastUtil.show(response.getMessage());
		}
	}

	@Override
    public void onFailure(Throwable error) {
		super.onFailure(error);
		coverActivity.showLoadError(error.getMessage());
	}

	@Override
    public void onFinish() {
		super.onFinish();
		coverActivity.hideView(coverActivity.loadingView);
		coverActivity.gridView.onRefreshComplete();
	}
}
