/*
 * Click handler that finishes the owning CountrySelectionActivity, so one tap closes the country
 * selection screen.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final CountrySelectionActivity owner;
	
	BackClickListener (CountrySelectionActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.finish();
	}
}
