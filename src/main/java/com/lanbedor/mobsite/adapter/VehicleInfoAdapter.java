/*
 * Lists vehicles with model, plate, driver name and phone number. Tapping the phone text opens a
 * call prompt through VehiclePhoneClickListener.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.VehicleInfo;

public final class VehicleInfoAdapter extends ActivityBaseAdapter<VehicleInfo> {

	public VehicleInfoAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		VehicleViewHolder holder;
		if (convertView == null) {
			holder = new VehicleViewHolder(this);
			// The row is inflated without a parent, so the inflater does not apply the layout
			// parameters declared on the row layout's root.
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_logistics_order_vehicle, null);
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
			holder.plateView = (TextView) convertView.findViewById(R.id.tv_number);
			holder.contactView = (TextView) convertView.findViewById(R.id.tv_contact);
			holder.callView = (TextView) convertView.findViewById(R.id.tv_call);
			convertView.setTag(holder);
		} else {
			holder = (VehicleViewHolder) convertView.getTag();
		}
		final VehicleInfo vehicle = items.get(position);
		holder.typeView.setText(vehicle.getModelName());
		holder.plateView.setText(vehicle.getPlateNumber());
		holder.contactView.setText(vehicle.getDriverName());
		holder.callView.setText(vehicle.getPhoneNum());
		// A new listener is set on every bind, so a recycled row calls the number of the vehicle
		// it now shows, not the one it was built for.
		holder.callView.setOnClickListener(new VehiclePhoneClickListener(this, vehicle));
		return convertView;
	}

}
