/*
 * Binds places to a list, one full place name per row. It has the same structure as
 * MarketGridAdapter but uses a different row layout and name field.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.PlaceModel;

import java.util.List;

/*
 * 市场列表适配器
 */
public final class PlaceAdapter extends BaseAdapter {
	// 上下文
	private Context context;
	// 市场集合
	private List<PlaceModel> places;
	// 构造器
	public PlaceAdapter(Context context, List<PlaceModel> places){
		// The list is held by reference and read without null checks in getCount, getItem and
		// getView, so it must not be null.
		this.context = context;
		this.places = places;
	}
	
	@Override
	public final int getCount() {
		return places.size();
	}

	@Override
	public final Object getItem(int position) {
		return places.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Positions double as ids, so an id is not stable when the list is reordered.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MarketViewHolder holder;
		if (convertView == null) {
			holder = new MarketViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_market, null);
			holder.placeNameView = (TextView) convertView.findViewById(R.id.tv_place_name);
			convertView.setTag(holder);
		} else {
			holder = (MarketViewHolder) convertView.getTag();
		}
		PlaceModel place = places.get(position);
		holder.placeNameView.setText(place.getPlaceName());
		return convertView;
	}

	

	

}
