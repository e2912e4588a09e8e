/*
 * Backs the vehicle management list with a list of company vehicles. Each row is inflated once,
 * and its text views are cached in a view holder stored in the view's tag. The row is then rebound
 * with plate, model, weight, length and driver. Every bound row gets a click listener that opens
 * the add-car screen for its vehicle.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyVehicle;

import java.util.List;

final class VehicleManageAdapter extends BaseAdapter{
	final VehicleManageActivity activity;
	private Context context;
	/**
	 * The caller's list is stored by reference, so counts and items reflect its contents at the
	 * time the list view asks.
	 */
	private List<CompanyVehicle> vehicles;
	
	public VehicleManageAdapter(VehicleManageActivity activity, Context context, List<CompanyVehicle> listViews){
		this.activity = activity;
		this.context = context;
		this.vehicles =listViews;
	}

	@Override
	public int getCount() {
		return vehicles.size();
	}

	@Override
	public Object getItem(int position) {
		return vehicles.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are simply positions, so they change when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VehicleManageViewHolder holder;
		if (convertView == null) {
			holder = new VehicleManageViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.vehicle_manage_list_item, null);
			holder.licencePlate = (TextView) convertView
					.findViewById(R.id.tx_licence_plate);// 车牌号
			holder.carType = (TextView) convertView.findViewById(R.id.tx_cartype);// 车类型
			holder.weight = (TextView) convertView.findViewById(R.id.tx_weight);// 车重
			holder.length = (TextView) convertView.findViewById(R.id.tx_length);// 车长
			holder.driverName = (TextView) convertView.findViewById(R.id.tv_drivername);// 司机姓名
			convertView.setTag(holder);
		} else {
			holder = (VehicleManageViewHolder) convertView.getTag();
		}
		
		CompanyVehicle vehicle= vehicles.get(position);
		// Plate type 2 gets the blue-plate suffix and any other value gets the yellow one; a null
		// plate type would throw on byteValue().
		holder.licencePlate.setText(vehicle.getPlateNumber() + (vehicle.getPlateNumberType().byteValue()==2?"(蓝牌)":"(黄牌)"));
		holder.carType.setText(vehicle.getModelName());
		holder.weight.setText(vehicle.getCarryWeight()+"吨");
		holder.length.setText(vehicle.getLength()+"米");
		holder.driverName.setText(vehicle.getDriverName());

		// The listener is replaced on every bind, so a recycled row opens the vehicle it currently
		// shows.
		convertView.setOnClickListener(new VehicleItemClickListener(this, vehicle));
		
		return convertView;
	}
}
