package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class ValueLongClickListener implements View.OnLongClickListener {
	final SellerOrderDetailFragment owner;
	final String label;
	final String value;

	ValueLongClickListener(SellerOrderDetailFragment owner, String label,
			String value) {
		this.owner = owner;
		this.label = label;
		this.value = value;
	}

	/**
	 * A long press copies the value to the clipboard. Returning true consumes the event, so no click follows
	 * it.
	 */
	@Override
	public final boolean onLongClick(View v) {
		this.owner.copyToClipboard(this.label, this.value);
		return true;
	}
}
