/*
 * Runnable that calls the owning OriginPlaceFragment's loadCities, posted with a delay for the
 * first city load.
 */
package com.lanbedor.mobsite.fragments;

final class LoadCitiesRunnable implements Runnable {
	LoadCitiesRunnable(OriginPlaceFragment pOriginPlaceFragment) {
		owner = pOriginPlaceFragment;
	}

	final OriginPlaceFragment owner;
	@Override
	public void run() {
		owner.loadCities();
	}
}
