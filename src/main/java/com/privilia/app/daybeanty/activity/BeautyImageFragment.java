/*
 * Builds one full-page image for the detail pager. The fragment arguments must carry the image
 * "url" and its "detailid". The image loads with the loading drawable as placeholder, and taps and
 * long presses go to listeners that get this fragment; the long-press listener also gets the
 * detail id.
 */
package com.privilia.app.daybeanty.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.util.ImageLoaderHelper;

public class BeautyImageFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// No layout is inflated, because the ImageView is the fragment's whole view.
		ImageView imageView = new ImageView(getActivity());
		ImageLoaderHelper.display(getArguments().getString("url"), imageView, R.drawable.image_loading);
		int detailId = getArguments().getInt("detailid");
		imageView.setOnClickListener(new ImageClickListener(this));
		imageView.setOnLongClickListener(new ImageLongClickListener(this, detailId));
		return imageView;
	}
}
