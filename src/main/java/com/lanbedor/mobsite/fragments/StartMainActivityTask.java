/*
 * Returns to MainActivity with CLEAR_TOP and SINGLE_TOP, so activities above an existing
 * MainActivity are finished and that instance receives the intent rather than a new one being
 * stacked. BaseApplication.currentTabIndex is set to 4 just before the activity is started.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;

final class StartMainActivityTask implements Runnable {

	final NavigateMainClickListener clickListener;

	StartMainActivityTask(NavigateMainClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		Intent i = new Intent(this.clickListener.fragment.getActivity(),
				MainActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		BaseApplication.currentTabIndex = 4;
		this.clickListener.fragment.getActivity().startActivity(i);
	}
}
