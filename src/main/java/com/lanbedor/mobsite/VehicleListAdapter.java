/*
 * Adapts VehicleInfoActivity's list of single-entry maps, each holding a VehicleInfo under the key
 * bean, to list rows. getView inflates a row once, caches its views in a VehicleViewHolder kept as
 * the view tag, and fills in plate, model, weight and length on every call. The list is held by
 * reference, so the owner's changes appear after notifyDataSetChanged.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.protocol.shop.model.VehicleInfo;

import java.util.HashMap;
import java.util.List;

final class VehicleListAdapter extends BaseAdapter {
	public VehicleListAdapter(VehicleInfoActivity activity, Context context, List<HashMap<String, VehicleInfo>> vehicles) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = vehicles;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids do not stay attached to a vehicle when the list
		// changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		VehicleViewHolder holder;
		// A recycled row already carries its holder in the tag, so findViewById runs only for
		// newly inflated rows.
		if (convertView == null) {
			holder = new VehicleViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.vehicle_manage_list_item, null);
			holder.plateText = (TextView) convertView.findViewById(R.id.tx_licence_plate);
			holder.typeText = (TextView) convertView.findViewById(R.id.tx_type);
			holder.weightText = (TextView) convertView.findViewById(R.id.tx_weight);
			holder.lengthText = (TextView) convertView.findViewById(R.id.tx_length);
			holder.checkImage = (ImageView) convertView.findViewById(R.id.img_check);
			convertView.setTag(holder);
		} else {
			holder = (VehicleViewHolder) convertView.getTag();
		}
		HashMap<String, VehicleInfo> map = items.get(position);
		VehicleInfo bean = map.get("bean");
		holder.plateText.setText(bean.getPlateNumber());
		holder.typeText.setText(bean.getModelName());
		// Weight gets the 吨 suffix and length the 米 suffix, so a weight of 5 shows as 5吨.
		holder.weightText.setText(bean.getCarryWeight() + "吨");
		holder.lengthText.setText(bean.getLength() + "米");
		return convertView;
	}

	private List<HashMap<String, VehicleInfo>> items = null;
	private Context context = null;
	private final VehicleInfoActivity activity;
}
