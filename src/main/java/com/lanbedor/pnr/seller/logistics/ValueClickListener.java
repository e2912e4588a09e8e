package com.lanbedor.pnr.seller.logistics;

import android.view.View;

/**
 * Asks to copy a value row to the clipboard, naming the row by its label.
 */
final class ValueClickListener implements View.OnClickListener {
	final SellerOrderDetailFragment owner;
	final String label;
	final String value;

	ValueClickListener(SellerOrderDetailFragment owner, String label, String value) {
		this.owner = owner;
		this.label = label;
		this.value = value;
	}

	@Override
	public final void onClick(View v) {
		this.owner.copyToClipboard(this.label, this.value);
	}
}
