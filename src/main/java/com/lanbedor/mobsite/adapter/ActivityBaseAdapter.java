/*
 * Base list adapter that keeps the owning Activity and a replaceable item list, and answers count,
 * item and id queries from that list so subclasses only supply getView; every query tolerates a
 * null list.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ActivityBaseAdapter<T> extends BaseAdapter {
	public List<T> items;
	public Activity activity;

	public ActivityBaseAdapter(Activity activity) {
		this.activity = activity;
		this.items = new ArrayList<T>();
	}

	/**
	 * Keeps the caller's list by reference rather than copying it, then redraws attached views;
	 * passing null makes getCount report 0 rows.
	 */
	public final void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public T getItem(int position) {
		// An out-of-range position or a null list yields null instead of an exception.
		if (items != null && position >= 0 && position < items.size()) {
			return items.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
