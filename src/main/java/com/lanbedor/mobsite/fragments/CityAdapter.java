/*
 * Adapter that shows City objects, one name per row, and gives each row a click listener built
 * with that city. The cities list is a package field set from outside, and the count is zero while
 * it is null. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.lanbedor.mobsite.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.ViewHolder;
import com.dradelio.mobsite.getway.domain.protocol.City;

import java.util.List;

final class CityAdapter extends BaseAdapter {
	private Context context;
	List<City> cities;
	Handler handler;

	@Override
	public int getCount() {
		return this.cities == null ? 0 : this.cities.size();
	}

	@Override
	public Object getItem(int position) {
		return this.cities == null ? Integer.valueOf(0) : this.cities
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflates with the parent's context.
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.chose_catgory_list_item_layout2, null);
			holder.textViews = new TextView[1];
			holder.textViews[0] = (TextView) convertView
					.findViewById(R.id.chose_text_list_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final City item = this.cities.get(position);

		// A new listener is set on every bind, so a recycled row carries the city it now shows,
		// not the one from its earlier position.
		convertView.setOnClickListener(new RemoveCategoryClickListener(this, item));
		holder.textViews[0].setText(item.getName());

		return convertView;
	}

}
