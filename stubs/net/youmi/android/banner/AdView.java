// Stand-in for the Youmi banner, which can't be had here: an empty view where the banner would be.
package net.youmi.android.banner;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AdSize size) {
		super(context);
	}
}
