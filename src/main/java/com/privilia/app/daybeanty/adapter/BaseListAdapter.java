/*
 * Base adapter holding a lazily created item list and an inflater built from the context, leaving
 * getView to subclasses. Callers reset rows with clearItems, add them with addItems, then call
 * notifyDataSetChanged.
 */
package com.privilia.app.daybeanty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<T> items;

	public BaseListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	public BaseListAdapter(Context context, List<T> items) {
		this.context = context;
		// Keeps the caller's list itself, not a copy, so addItems and clearItems change that list
		// too.
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}

	public Context getContext() {
		return context;
	}

	public void addItems(List<T> dataItems) {
		if (items == null)
			items = new ArrayList<T>();
		// Appends without removing duplicates; dataItems must be non-null or addAll throws.
		items.addAll(dataItems);
	}

	public void clearItems() {
		if (items == null)
			items = new ArrayList<T>();
		items.clear();
	}

	public LayoutInflater getInflater() {
		return inflater;
	}

	@Override
	public int getCount() {
		// A list that was never created counts as empty.
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as the id, so ids are not stable when items change.
		return position;
	}

}
