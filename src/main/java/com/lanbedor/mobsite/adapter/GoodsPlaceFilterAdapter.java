/*
 * Feeds a list of place maps, each with "id" and "name" keys, to a list view and marks the row
 * whose id matches the selected id with a check icon. The constructor inserts an "all" entry with
 * id -1 at the front of the list it is given, unless such an entry is already first, so the
 * caller's own list gains that entry.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class GoodsPlaceFilterAdapter extends BaseAdapter {

	private ArrayList<HashMap<String, Object>> items;
	private Context context;
	private Long selectedId;
	
	public GoodsPlaceFilterAdapter(ArrayList<HashMap<String, Object>> goodsPlaces, Long defaultPlaceId, Context context) {
		this.context = context;
		this.items = goodsPlaces;
		
		if (null != this.items && this.items.size() > 0) {
			// Comparing string forms lets an Integer -1 and a Long -1 match alike; a null or empty
			// list gets no "all" entry at all.
			if (!"-1".equals(String.valueOf(this.items.get(0).get("id")))) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("id", -1);
				item.put("name", "全部");
				this.items.add(0, item);
			}
		}
		
		this.selectedId = defaultPlaceId;
	}
	
	@Override
	public int getCount() {
		return items.size(); 
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position; 
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		GoodsPlaceFilterViewHolder holder = null;
		if (null == convertView) {
			holder = new GoodsPlaceFilterViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_goods_place_filter_item, null);
			holder.idText = (TextView) convertView.findViewById(R.id.attr_id_tv);
			holder.nameText = (TextView) convertView.findViewById(R.id.attr_name_tv);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.filter_choose_iv);
			convertView.setTag(holder);
		} else {
			holder = (GoodsPlaceFilterViewHolder) convertView.getTag();
		}
		
		HashMap<String, Object> detail = items.get(position);
		String name = (String) detail.get("name");
		holder.nameText.setText(name);
		holder.idText.setText(""+detail.get("id"));
		
		// Ids are compared as strings, so an Integer id 3 matches a Long selected id 3, and a null
		// selectedId matches only an entry whose id is also null.
		if (String.valueOf(detail.get("id")).equals(String.valueOf(this.selectedId))) {
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.checkIcon.setVisibility(View.GONE);
		}
		
		return convertView;
	}


}
