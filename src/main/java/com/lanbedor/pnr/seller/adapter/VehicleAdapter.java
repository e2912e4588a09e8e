/*
 * Binds each vehicle's model, plate, driver, phone, carry weight, length and checked flag into a
 * row, reusing inflated rows through a holder kept in the view's tag. getCheckedItems walks the
 * inherited items list and collects the vehicles whose flag is set. getView only copies the flag
 * into the check box; it registers no listener, so the box shows the model's state rather than
 * changing it.
 */
package com.lanbedor.pnr.seller.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.mobsite.adapter.model.CheckableVehicle;

import java.util.ArrayList;
import java.util.List;

/**
 * The logistics shop's vehicles, each with a check box; the checked ones are sent out on the order.
 */
public final class VehicleAdapter extends ActivityBaseAdapter<CheckableVehicle> {

    public VehicleAdapter(Activity activity) {
        super(activity);
    }

    /** The vehicles checked so far, in list order. */
    public List<CheckableVehicle> getCheckedItems() {
        // Built fresh on each call; a null items list gives an empty result, never null.
        List<CheckableVehicle> checked = new ArrayList<CheckableVehicle>();
        if (items != null) {
            for (CheckableVehicle vehicle : items) {
                if (vehicle.isChecked()) {
                    checked.add(vehicle);
                }
            }
        }
        return checked;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        if (convertView == null) {
            // The holder's field names do not match this row: titleText takes the model, valueText
            // the plate, labelText the driver, hintText the phone, moreTitle the weight and
            // moreText the length.
            holder = new ProductViewHolder(this, (byte) 0);
            // Passing parent with false applies the row XML's layout parameters without attaching
            // the row; the list attaches it itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_seller_choose_vehicle, parent, false);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_vehicle_model);
            holder.valueText = (TextView) convertView.findViewById(R.id.tv_vehicle_plate);
            holder.labelText = (TextView) convertView.findViewById(R.id.tv_vehicle_driver);
            holder.hintText = (TextView) convertView.findViewById(R.id.tv_vehicle_phone);
            holder.moreTitle = (TextView) convertView.findViewById(R.id.tv_vehicle_weight);
            holder.moreText = (TextView) convertView.findViewById(R.id.tv_vehicle_length);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_vehicle);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }
        CheckableVehicle vehicle = getItem(position);
        holder.titleText.setText(vehicle.getModelName());
        holder.valueText.setText(vehicle.getPlateNumber());
        holder.labelText.setText(vehicle.getDriverName());
        holder.hintText.setText(vehicle.getPhoneNum());
        holder.moreTitle.setText(vehicle.getCarryWeight());
        holder.moreText.setText(vehicle.getLength());
        // Set on every bind, so a recycled row never keeps the previous vehicle's check state.
        holder.checkBox.setChecked(vehicle.isChecked());
        return convertView;
    }
}
