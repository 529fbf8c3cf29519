/*
 * Loads more collected details for BeautyCollectDetailGridActivity by passing the number of items
 * already shown to getLatest. It then appends them or toasts that there are no more, and always
 * ends the pull gesture.
 */
package com.privilia.app.daybeanty.activity;

import com.privilia.app.daybeanty.entry.BeautyDetail;
import com.privilia.app.daybeanty.util.ToastUtil;

import java.util.List;

class LoadMoreRunnable implements Runnable {

    final BeautyCollectDetailGridActivity activity;

	LoadMoreRunnable(BeautyCollectDetailGridActivity activity) {
		this.activity = activity;
	}

    @Override
    public void run() {
        List<BeautyDetail> newItems = this.activity.collectDao.getLatest(this.activity.adapter.getCount());
        if (newItems == null || newItems.isEmpty()) {
            ToastUtil.show("没有更多");
        } else {
            activity.adapter.addItems(newItems);
            activity.adapter.notifyDataSetChanged();
        }
        activity.gridView.onRefreshComplete();
    }
}
