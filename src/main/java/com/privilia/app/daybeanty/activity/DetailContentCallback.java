/*
 * Applies the server's detail list to BeautyDetailListActivity. A good non-empty reply is saved
 * through its dao and replaces the adapter's items, an empty one shows the empty message, and a
 * failure shows the retry panel. onFinish hides the loading view.
 */
package com.privilia.app.daybeanty.activity;

import android.app.Activity;

import com.privilia.app.daybeanty.entry.BeautyDetail;
import com.privilia.app.daybeanty.entry.BeautyDetailContentInfo;
import com.privilia.app.daybeanty.http.BaseJsonHandler;
import com.privilia.app.daybeanty.util.ToastUtil;

import java.util.List;

class DetailContentCallback extends BaseJsonHandler<BeautyDetailContentInfo> {

    final BeautyDetailListActivity listActivity;

	DetailContentCallback(BeautyDetailListActivity listActivity, Activity context, Class clazz) {
		super(context, clazz);
		this.listActivity = listActivity;
	}

	@Override
    public void onSuccess(BeautyDetailContentInfo response) {
		super.onSuccess(response);
		if (response.getResult() == 0) {
			List<BeautyDetail> details = response.getData();
			if (!details.isEmpty()) {
				listActivity.dao.saveAll(details);
				// Clearing first makes the grid show exactly this reply rather than this reply
				// added to what was there.
				listActivity.adapter.clearItems();
				listActivity.adapter.addItems(details);
				listActivity.adapter.notifyDataSetChanged();
			} else {
				listActivity.showEmptyMessage("暂无");
			}
		} else {
			ToastUtil.show(response.getMessage());
		}
	}

	@Override
    public void onFailure(Throwable error) {
		super.onFailure(error);
		listActivity.showLoadError(error.getMessage());
	}

	@Override
    public void onFinish() {
		super.onFinish();
		listActivity.hideView(listActivity.loadingView);
	}
}
