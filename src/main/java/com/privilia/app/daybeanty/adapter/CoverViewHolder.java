/*
 * Holds one cover cell's image and its two text views so getView can skip findViewById on recycled
 * cells.
 */
package com.privilia.app.daybeanty.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CoverViewHolder {
	ImageView image;
	TextView dayText;
	TextView introduceText;
	final BeautyCoverAdapter adapter;

	CoverViewHolder(BeautyCoverAdapter adapter) {
		this.adapter = adapter;
	}
}
