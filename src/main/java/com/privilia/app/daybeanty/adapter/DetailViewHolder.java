/*
 * Holds a list row's ImageView so recycled rows need no findViewById.
 */
package com.privilia.app.daybeanty.adapter;

import android.widget.ImageView;

class DetailViewHolder {
	ImageView image;
	final BeautyDetailListAdapter adapter;

	DetailViewHolder(BeautyDetailListAdapter adapter) {
		this.adapter = adapter;
	}
}
