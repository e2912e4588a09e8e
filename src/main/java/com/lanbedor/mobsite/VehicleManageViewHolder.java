/*
 * Caches the text views of one vehicle row; the adapter fills these fields right after inflating.
 */
package com.lanbedor.mobsite;

import android.widget.TextView;

final class VehicleManageViewHolder {
	final VehicleManageAdapter adapter;
    TextView carType;// 车类型
    TextView licencePlate;// 车牌号
    TextView weight;// 车重量
    TextView length;// 车长
    TextView driverName; //司机姓名

    VehicleManageViewHolder(VehicleManageAdapter adapter) {
        this.adapter = adapter;
    }
}
