/*
 * Renders each collected BeautyDetail as a bare ImageView, sized once when created and reused on
 * recycling, and loads its url with the 100_100 placeholder.
 */
package com.privilia.app.daybeanty.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.entry.BeautyDetail;
import com.privilia.app.daybeanty.util.ImageLoaderHelper;
import com.privilia.app.daybeanty.util.ScreenUtil;

public class BeautyDetailGridAdapter extends BaseListAdapter<BeautyDetail> {
	public BeautyDetailGridAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image;
		if (convertView == null) {
			image = new ImageView(getContext());
			// square cells, three per row
			int width = ScreenUtil.getScreenWidth((Activity) getContext()) / 3
					- ScreenUtil.dip2px(getContext(), 5) * 2;
			// Example: a 1080 px screen with dip2px(5) returning 15 gives 360 - 30 = 330 px per
			// side; the context must be an Activity for the cast.
			image.setLayoutParams(new AbsListView.LayoutParams(width, width));
		} else {
			image = (ImageView) convertView;
		}

		BeautyDetail curData = getItem(position);
		ImageLoaderHelper.display(curData.getUrl(), image,
				R.drawable.image_loading_100_100);
		return image;
	}
}
