/*
 * Holds one vehicle row's views so VehicleListAdapter can rebind a recycled row without looking
 * them up again.
 */
package com.lanbedor.mobsite;

import android.widget.ImageView;
import android.widget.TextView;

final class VehicleViewHolder {
	VehicleViewHolder(VehicleListAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	TextView plateText; // 车牌号
	TextView typeText; // 车型
	TextView weightText; // 载重
	TextView lengthText; // 车长
	ImageView checkImage; // 是否选中
	
	private final VehicleListAdapter adapter;
}
