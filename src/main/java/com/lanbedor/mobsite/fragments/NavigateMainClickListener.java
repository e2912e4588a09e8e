/*
 * Posts StartMainActivityTask to the fragment's uiHandler when a result page button is tapped, so
 * the navigation runs as a later message instead of inside the click.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class NavigateMainClickListener implements View.OnClickListener {

	final IndividualAuthFragment fragment;

	NavigateMainClickListener(IndividualAuthFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		this.fragment.uiHandler.post(new StartMainActivityTask(this));
	}
}
