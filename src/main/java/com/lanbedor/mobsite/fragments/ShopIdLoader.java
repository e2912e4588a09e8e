/*
 * Runnable that reads the shopId argument into the fragment of its CreditRetryClickListener, then
 * shows that fragment's loading dialog and calls loadCredit with shopId and sellerId.
 */
package com.lanbedor.mobsite.fragments;

final class ShopIdLoader implements Runnable {
	final CreditRetryClickListener owner;

	ShopIdLoader(CreditRetryClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.fragment.shopId = this.owner.fragment.getArguments().getLong("shopId");
		if (this.owner.fragment.shopId != null) {
			this.owner.fragment.loadingDialog.show();
			this.owner.fragment.loadCredit(this.owner.fragment.shopId, this.owner.fragment.sellerId);
		}
	}
}
