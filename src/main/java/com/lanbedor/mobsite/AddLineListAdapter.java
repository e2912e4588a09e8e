/*
 * Shows each line as a row with a start and an end label, both taken from the map's "name" value
 * split on "-". Each row is inflated from add_line_item once, its two text views are cached in an
 * AddLineViewHolder stored as the view's tag, and recycled rows reuse that holder.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * @类描述: 线路列表的适配器
 */
final class AddLineListAdapter extends BaseAdapter {
	final AddLineActivity activity;
	private Context context;
	private List<HashMap<String, String>> items;

	public AddLineListAdapter(final AddLineActivity activity,
			final Context context, final List items) {

		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The position doubles as the id, so ids are not tied to a particular line.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		AddLineViewHolder holder = null;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// holder attached.
		if (convertView == null) {
			holder = new AddLineViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.add_line_item, null);
			holder.startText = (TextView) convertView.findViewById(R.id.tx_start);
			holder.endText = (TextView) convertView.findViewById(R.id.tx_end);
			convertView.setTag(holder);
		} else {
			holder = (AddLineViewHolder) convertView.getTag();
		}
		final HashMap<String, String> line = items.get(position);
	
		// The name is read as "start-end": "A-B" gives "A" and "B", while "A-B-C" still shows only
		// "A" and "B".
		String[] temp = line.get("name").split("-");
		
		holder.startText.setText(temp[0]);
		holder.endText.setText(temp[1]);
		
		return convertView;
	}
}
