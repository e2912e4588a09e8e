/*
 * Caches one vehicle row's four text views; owner ties it to VehicleInfoAdapter.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

final class VehicleViewHolder {
	TextView typeView;
	TextView plateView;
	TextView contactView;
	TextView callView;
	final VehicleInfoAdapter owner;
	
	VehicleViewHolder(VehicleInfoAdapter owner) {
		this.owner = owner;
	}

}
