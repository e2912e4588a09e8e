/*
 * Back button handler for the county list; the host must be a DomesticLocationActivity, or the
 * cast throws.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.DomesticLocationActivity;

final class MultiCountyBackListener implements View.OnClickListener {
	final MultiCountyListFragment owner;

	MultiCountyBackListener(MultiCountyListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		((DomesticLocationActivity) owner.getActivity()).goBack();
	}
}
