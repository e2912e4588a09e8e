/*
 * Handles taps on the city list of an OriginPlaceFragment. It keeps only the tapped city selected,
 * keyed by position with the city id as value. It also records the index and asks the origin
 * adapter to redraw.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.dradelio.mobsite.getway.domain.protocol.City;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
	CityItemClickListener(OriginPlaceFragment pOriginPlaceFragment) {
		owner = pOriginPlaceFragment;
	}
	final OriginPlaceFragment owner;

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// Clearing first leaves at most one selected entry.
		owner.selectedCityIds.clear();
		owner.selectedCityIds.put(position,
				owner.cities
						.get(position).getId());
		owner.selectedIndex = position;
		owner.originAdapter
				.notifyDataSetChanged();
	}
}
