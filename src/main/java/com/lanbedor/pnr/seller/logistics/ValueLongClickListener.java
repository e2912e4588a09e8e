package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class ValueLongClickListener implements View.OnLongClickListener {
	final OrderDetailFragment2 owner;
	final String label;
	final String value;

	ValueLongClickListener(OrderDetailFragment2 owner, String label,
			String value) {
		this.owner = owner;
		this.label = label;
		this.value = value;
	}

	/**
	 * A long press does the same as a tap. Returning true consumes the event, so no click follows
	 * it.
	 */
	@Override
	public final boolean onLongClick(View v) {
		this.owner.onValueClick(this.label, this.value);
		return true;
	}
}
