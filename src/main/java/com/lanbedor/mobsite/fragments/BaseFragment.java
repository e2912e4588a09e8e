package com.lanbedor.mobsite.fragments;

import android.content.Intent;

/**
 * Base of the buyer screens' fragments: the loading, no-data and no-network overlays of
 * BaseStatusFragment, with activity results handed to handleActivityResult.
 */
public abstract class BaseFragment extends BaseStatusFragment {

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		handleActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Receives every result of an activity this fragment started. Does nothing by default.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
