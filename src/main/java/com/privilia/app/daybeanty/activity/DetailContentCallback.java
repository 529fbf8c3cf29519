package com.privilia.app.daybeanty.activity;

import android.app.Activity;

import com.privilia.app.daybeanty.entry.BeautyDetail;
import com.privilia.app.daybeanty.entry.BeautyDetailContentInfo;
import com.privilia.app.daybeanty.http.BaseJsonHandler;
import com.privilia.app.daybeanty.util.ToastUtil;

import java.util.List;

class DetailContentCallback extends BaseJsonHandler<BeautyDetailContentInfo> {

    final BeautyDetailListActivity activity3;

	DetailContentCallback(BeautyDetailListActivity activity3, Activity arg0, Class clazz) {
		super(arg0, clazz);
		this.activity3 = activity3;
	}

	@Override
    public void onSuccess(BeautyDetailContentInfo arg0) {
		super.onSuccess(arg0);
		// Any result other than 0 only toasts the server message, and shown items stay.
		if (arg0.getResult() == 0) {
			List<BeautyDetail> messages = arg0.getData();
			if (!messages.isEmpty()) {
				// Results are cached through dao before display. The adapter is cleared first, so
				// a reload replaces the items instead of appending.
				activity3.dao.saveAll(messages);
				activity3.adapter.clearItems();
				activity3.adapter.addItems(messages);
				activity3.adapter.notifyDataSetChanged();
			} else {
				// An empty reply keeps whatever is already shown.
				activity3.showEmptyMessage("暂无");
			}
		} else {
			ToastUtil.show(arg0.getMessage());
		}
	}

	@Override
    public void onFailure(Throwable error) {
		super.onFailure(error);
		activity3.showLoadError(error.getMessage());
	}

	@Override
    public void onFinish() {
		super.onFinish();
		activity3.hideView(activity3.loadingView);
	}
}
