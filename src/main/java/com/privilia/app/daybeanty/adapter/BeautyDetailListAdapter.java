/*
 * Renders each BeautyDetail as one list row holding a single image. The row layout is inflated
 * once, and its ImageView is kept in a DetailViewHolder tag so recycled rows skip the lookup.
 * Images load with the image_loading placeholder rather than the 100_100 one the grids use.
 */
package com.privilia.app.daybeanty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.entry.BeautyDetail;
import com.privilia.app.daybeanty.util.ImageLoaderHelper;

public class BeautyDetailListAdapter extends BaseListAdapter<BeautyDetail> {
	public BeautyDetailListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(
					R.layout.item_day_beauty_detail, parent, false);
			holder = new DetailViewHolder(this);
			holder.image = (ImageView) convertView
					.findViewById(R.id.day_beauty_detail_item_image);
			// The tag stores the holder so the else branch can read it back from a recycled row.
			convertView.setTag(holder);
		} else {
			holder = (DetailViewHolder) convertView.getTag();
		}

		BeautyDetail curData = getItem(position);
		ImageLoaderHelper.display(curData.getUrl(), holder.image,
				R.drawable.image_loading);
		return convertView;
	}
}
