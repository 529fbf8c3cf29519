/*
 * Toggles the collected state of one detail image on long press. The DAO comes from whichever
 * pager activity hosts the fragment. A collect time above zero means collected, so a press resets
 * it to 0; otherwise the press stores the current time. A toast reports which happened.
 */
package com.privilia.app.daybeanty.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.privilia.app.daybeanty.db.beauty.BeautyDetailDao;
import com.privilia.app.daybeanty.entry.BeautyDetail;
import com.privilia.app.daybeanty.util.ToastUtil;

class ImageLongClickListener implements View.OnLongClickListener {
	private final int detailId;
	final BeautyImageFragment fragment;

	ImageLongClickListener(BeautyImageFragment fragment, int detailId) {
		this.fragment = fragment;
		this.detailId = detailId;
	}

	@Override
	public boolean onLongClick(View v) {
		FragmentActivity context = fragment.getActivity();
		BeautyDetailDao detailDao = null;
		if (context instanceof BeautyDetailPagerActivity) {
			detailDao = ((BeautyDetailPagerActivity) context).getDetailDao();
		} else if (context instanceof BeautyCollectDetailPagerActivity) {
			detailDao = ((BeautyCollectDetailPagerActivity) context).getCollectDao();
		}
		BeautyDetail detail = detailDao.findByDetailId(detailId);
		// A detail id with no stored row changes nothing, but the press is still consumed.
		if (detail != null) {
			if (detail.getCollectTime() > 0) {
				detailDao.updateCollectTime(detailId, 0L);
				ToastUtil.show("取消收藏该图");
			} else {
				detailDao.updateCollectTime(detailId,System.currentTimeMillis());
				ToastUtil.show("收藏该图成功");
			}
		}
		// Returning true consumes the long press, so the view's click listener does not also fire.
		return true;
	}
}
