/*
 * On click, passes the adapter's activity and the stored vehicle's phone number, read at that
 * moment, to AppUtils.showCallDialog.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.VehicleInfo;

final class VehiclePhoneClickListener implements View.OnClickListener {
	final VehicleInfoAdapter owner;
	final VehicleInfo info;
	
	VehiclePhoneClickListener(VehicleInfoAdapter owner, VehicleInfo info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.showCallDialog(owner.activity, info.getPhoneNum());
	}

}
