/*
 * Generic list adapter base that holds an activity, an optional ListView and a list of items that
 * can be replaced. Subclasses supply the row views.
 */
package com.lanbedor.sdk.common.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

public abstract class ListDataAdapter<T> extends BaseAdapter {

	public Activity activity;

    protected ListView listView;

	public List<T> items;

	public ListDataAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public void setItems(List<T> items) {
		this.items = items;
		// Tells attached views to redraw after each swap. A null list makes getCount report zero
		// rows.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items != null ? this.items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.items == null ? null : this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an item's id changes when items before it shift.
		return position;
	}

}
