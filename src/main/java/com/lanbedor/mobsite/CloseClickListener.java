/*
 * Click handler for the cancel button of OrderFragment's dialog; it dismisses the fragment.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final OrderFragment owner;
	
	CloseClickListener(OrderFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.dismiss();
	}
}
