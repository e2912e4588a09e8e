/*
 * On click, opens a call dialog for the phone number of one carrier vehicle; the vehicle is fixed
 * at construction rather than looked up on click.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyVehicle;

final class VehiclePhoneClickListener implements View.OnClickListener {
	
	final LogisticsOrderDetailFragment fragment;
	final CompanyVehicle vehicle;
	
	VehiclePhoneClickListener(LogisticsOrderDetailFragment fragment, CompanyVehicle vehicle) {
		this.fragment = fragment;
		this.vehicle = vehicle;
	}

	@Override
	public final void onClick(View v) {
        AppUtils.showCallDialog(fragment.getActivity(), vehicle.getPhoneNum());
	}
}
