/*
 * Renders each BeautyCover as a grid cell with its image, day and introduce text. The cell layout
 * is inflated once and reused through a CoverViewHolder stored as the view's tag.
 */
package com.privilia.app.daybeanty.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.entry.BeautyCover;
import com.privilia.app.daybeanty.util.ImageLoaderHelper;
import com.privilia.app.daybeanty.util.ScreenUtil;

public class BeautyCoverAdapter extends BaseListAdapter<BeautyCover> {
	public BeautyCoverAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CoverViewHolder holder;
		// New cells look up and size their views here; recycled cells reuse the holder and keep
		// the size set when they were inflated.
		if (convertView == null) {
			convertView = getInflater().inflate(
					R.layout.item_day_beauty_cover, parent, false);
			holder = new CoverViewHolder(this);
			holder.image = (ImageView) convertView
					.findViewById(R.id.day_beauty_cover_item_image);
			holder.dayText = (TextView) convertView
					.findViewById(R.id.day_beauty_cover_item_tv_day);
			holder.introduceText = (TextView) convertView
					.findViewById(R.id.day_beauty_cover_item_tv_introduce);

			// two columns, 3:4 aspect ratio
			ViewGroup.LayoutParams lp = convertView.getLayoutParams();
			// getContext must be an Activity for this cast. Example: a 1080 px wide screen with
			// dip2px(5) returning 15 gives width 540 - 15 = 525 and height 525 * 4 / 3 = 700.
			lp.width = ScreenUtil.getScreenWidth((Activity) getContext()) / 2
					- ScreenUtil.dip2px(getContext(), 5);
			lp.height = lp.width * 4 / 3;

			convertView.setTag(holder);
		} else {
			holder = (CoverViewHolder) convertView.getTag();
		}

		BeautyCover curData = getItem(position);
		ImageLoaderHelper.display(curData.getUrl(), holder.image,
				R.drawable.image_loading_100_100);
		holder.dayText.setText(curData.getDay());
		holder.introduceText.setText(curData.getIntroduce());

		return convertView;
	}
}
