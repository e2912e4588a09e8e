package com.lanbedor.mobsite.fragments;

/**
 * Posted by the fragment to run the first places load after a delay.
 */
final class LoadPlacesRunnable implements Runnable {
	LoadPlacesRunnable(OriginPlaceFragment2 fragment) {
		this.fragment = fragment;
	}

	final OriginPlaceFragment2 fragment;

	@Override
	public final void run() {
		fragment.loadPlaces();
	}
}
