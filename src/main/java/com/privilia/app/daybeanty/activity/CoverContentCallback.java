package com.privilia.app.daybeanty.activity;

import android.app.Activity;
import android.view.View;

import com.privilia.app.daybeanty.entry.BeautyCover;
import com.privilia.app.daybeanty.entry.BeautyCoverContentInfo;
import com.privilia.app.daybeanty.http.BaseJsonHandler;
import com.privilia.app.daybeanty.util.ToastUtil;

import java.util.List;

class CoverContentCallback extends BaseJsonHandler<BeautyCoverContentInfo> {

    final BeautyCoverActivity activity2;

	CoverContentCallback(BeautyCoverActivity activity, Activity arg0, Class clazz) {
		super(arg0, clazz);
		this.activity2 = activity;
	}

	@Override
    public void onSuccess(BeautyCoverContentInfo arg0) {
		super.onSuccess(arg0);
		// Only result 0 counts as success. Any other result toasts the server message and leaves
		// the page number unchanged.
		if (arg0.getResult() == 0) {
			List<BeautyCover> messages = arg0.getData();
			// The page advances only when items arrive, so an empty reply asks for the same page
			// again next time. An empty first page shows "暂无"; a later empty page means the end of
			// the list.
			if (!messages.isEmpty()) {
				activity2.gridView.setVisibility(View.VISIBLE);
				activity2.adapter.addItems(messages);
				activity2.adapter.notifyDataSetChanged();
				activity2.page++;
			} else {
				if(activity2.page == 1) {
					activity2.showEmptyMessage("暂无");
				} else {
					ToastUtil.show("没有更多");
				}
			}
		} else {
			ToastUtil.show(arg0.getMessage());
		}
	}

	@Override
    public void onFailure(Throwable error) {
		super.onFailure(error);
		activity2.showLoadError(error.getMessage());
	}

	@Override
    public void onFinish() {
		super.onFinish();
		// Hiding here covers both the success and the failure path.
		activity2.hideView(activity2.loadingView);
		activity2.gridView.onRefreshComplete();
	}
}
