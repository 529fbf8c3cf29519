/*
 * Shows each KeyValue's key as the text of a single TextView row, over a list supplied through the
 * constructor.
 */
package com.privilia.app.daybeanty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.entry.KeyValue;

import java.util.List;

public class BeautyTypeAdapter extends BaseListAdapter<KeyValue> {
	public BeautyTypeAdapter(Context context, List<KeyValue> entities) {
		super(context, entities);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		// The item_type layout's root must be a TextView, since both inflated and recycled views
		// are cast to it.
		if (convertView == null)
			textView = (TextView) getInflater().inflate(R.layout.item_type,
					parent, false);
		else
			textView = (TextView) convertView;

		KeyValue curData = getItem(position);
		textView.setText(curData.getKey());
		return textView;
	}
}
