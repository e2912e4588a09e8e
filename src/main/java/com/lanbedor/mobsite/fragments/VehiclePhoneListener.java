/*
 * Click handler that opens the call dialog for one vehicle's phone number rather than a number
 * from the order detail.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.VehicleInfo;
import com.lanbedor.mobsite.util.AppUtils;

final class VehiclePhoneListener implements View.OnClickListener {
	final OrderDetailFragment fragment;
	/**
	 * The vehicle whose getPhoneNum() goes to the call dialog on each click.
	 */
	final VehicleInfo vehicle;

	VehiclePhoneListener(OrderDetailFragment fragment, VehicleInfo vehicle) {
		this.fragment = fragment;
		this.vehicle = vehicle;
	}

	@Override
	public final void onClick(View view) {
		AppUtils.showCallDialog(fragment.getActivity(),
				vehicle.getPhoneNum());
	}
}
