package com.lanbedor.pnr.seller.logistics;

import android.view.View;

/**
 * Forwards a tap on a value row to the fragment, along with that row's label and value.
 */
final class ValueClickListener implements View.OnClickListener {
	final OrderDetailFragment2 owner;
	final String label;
	final String value;

	ValueClickListener(OrderDetailFragment2 owner, String label, String value) {
		this.owner = owner;
		this.label = label;
		this.value = value;
	}

	@Override
	public final void onClick(View v) {
		this.owner.onValueClick(this.label, this.value);
	}
}
