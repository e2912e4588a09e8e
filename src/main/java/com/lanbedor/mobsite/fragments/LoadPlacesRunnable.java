/*
 * Posted with a delay by CountrySelectionFragment so that loadPlaces runs later on the handler's
 * thread.
 */
package com.lanbedor.mobsite.fragments;

final class LoadPlacesRunnable implements Runnable {
	LoadPlacesRunnable(CountrySelectionFragment fragment) {
		this.fragment = fragment;
	}

	final CountrySelectionFragment fragment;

	@Override
	public final void run() {
		fragment.loadPlaces();
	}
}
