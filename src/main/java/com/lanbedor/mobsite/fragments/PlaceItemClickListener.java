/*
 * A tap in the current-level list records the tapped position and its city id in the fragment,
 * replacing any earlier pick. It then notifies placeAdapter so the rows are bound again with the
 * new selection.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.dradelio.mobsite.getway.domain.protocol.City;

final class PlaceItemClickListener implements AdapterView.OnItemClickListener {
	PlaceItemClickListener(CountrySelectionFragment fragment) {
		this.fragment = fragment;
	}

	final CountrySelectionFragment fragment;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.fragment.selectedIds.clear();
		this.fragment.selectedIds.put(position, this.fragment.cities.get(position).getId());
		this.fragment.selectedPosition = position;
		this.fragment.placeAdapter.notifyDataSetChanged();
	}
}
