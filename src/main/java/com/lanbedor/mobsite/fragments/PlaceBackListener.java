/*
 * Back button handler for the place list; the host must be a DomesticLocationActivity, or the cast
 * throws.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.DomesticLocationActivity;

final class PlaceBackListener implements View.OnClickListener {
	final PlaceListFragment owner;

	PlaceBackListener(PlaceListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		((DomesticLocationActivity) owner.getActivity()).goBack();
	}
}
