/*
 * Tapping a chosen-place row sends that row's City to the adapter's handler as a
 * remove_chose_category message, which PlaceHandler turns into a parent-level reload and a trimmed
 * chain.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.City;

final class ChosenPlaceClickListener implements View.OnClickListener {
	ChosenPlaceClickListener(ChosenPlaceAdapter adapter, City city) {
		this.adapter = adapter;
		this.city = city;
	}

	final City city;
	final ChosenPlaceAdapter adapter;

	@Override
	public final void onClick(View view) {
		this.adapter.handler.sendMessage(this.adapter.handler.obtainMessage(R.id.remove_chose_category, this.city));
	}
}
