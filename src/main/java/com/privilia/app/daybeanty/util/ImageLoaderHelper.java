/*
 * Wraps the shared image loader. The resource-id overload builds options that use one drawable for
 * the loading, empty and failed states, with memory and disk caching on. Every overload ends in
 * the four-argument one.
 */
package com.privilia.app.daybeanty.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderHelper {
	private static ImageLoader imageLoader = ImageLoader.getInstance();
	private static DisplayImageOptions options;
	
	public static void display(String url, ImageView img,int showResResId) {
		// Rebuilt on every call and stored in the shared static field, so the field keeps
		// whichever drawable the last caller passed.
		options=new DisplayImageOptions.Builder().showImageOnLoading(showResResId)
		.showImageForEmptyUri(showResResId)
		.showImageOnFail(showResResId).cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
		display(url, img, options);
	}
	
	public static void display(String url, ImageView img, DisplayImageOptions options) {
		display(url, img, options, null);
	}
	public static void display(String url, ImageView img,
								DisplayImageOptions options,
								ImageLoadingListener listener) {
		// A null url, view or options skips loading entirely, so not even the placeholder is set.
		// An empty url still reaches the loader and gets the empty-uri drawable.
		if (url!=null && img!=null && options!=null) {
			imageLoader.displayImage(url, img, options, listener);
		}
	}
}
