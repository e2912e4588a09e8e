/*
 * Holds the name text view of one vehicle model row, kept in that row's tag.
 */
package com.lanbedor.mobsite;

import android.widget.TextView;

final class VehicleModelViewHolder {
    TextView nameView;
	final VehicleModelAdapter adapter;

    VehicleModelViewHolder(VehicleModelAdapter adapter) {
        this.adapter = adapter;
    }
}
