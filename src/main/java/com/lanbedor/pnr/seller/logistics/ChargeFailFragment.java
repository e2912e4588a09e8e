/*
 * Inflates the charge-failure layout and passes clicks on its recharge and stop buttons to the
 * ChargeFailActions callback.
 */
package com.lanbedor.pnr.seller.logistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.R;

public final class ChargeFailFragment extends Fragment implements
		View.OnClickListener {
	/**
	 * Must be set before either button is clicked, because onClick calls it without a null check.
	 */
	public ChargeFailActions callback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_chargefail, container,
				false);

		view.findViewById(R.id.btn_recharge).setOnClickListener(this);
		view.findViewById(R.id.btn_stop).setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View v) {
		// Both buttons share this listener, so the view id picks which callback runs.
		if (v.getId() == R.id.btn_recharge) {
			callback.onRecharge();
		} else if (v.getId() == R.id.btn_stop) {
			callback.onStopCharge();
		}
	}
}
