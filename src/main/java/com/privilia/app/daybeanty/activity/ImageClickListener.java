package com.privilia.app.daybeanty.activity;

import android.app.ActionBar;
import android.view.View;

/**
 * A tap on a pager picture shows or hides the action bar, as a tap on a list row does.
 */
class ImageClickListener implements View.OnClickListener {
	final BeautyImageFragment fragment;

	ImageClickListener(BeautyImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ActionBar actionBar = fragment.getActivity().getActionBar();
		if (actionBar != null) {
			if (actionBar.isShowing()) {
				actionBar.hide();
			} else {
				actionBar.show();
			}
		}
	}
}
