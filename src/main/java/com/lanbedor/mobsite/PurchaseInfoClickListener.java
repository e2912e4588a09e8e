/*
 * Click handler bound to one PurchaseInfo of CreditOrderDetailActivity. It opens
 * HelpPurchaseOrderDetailActivity for that purchase order.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.order.model.PurchaseInfo;

final class PurchaseInfoClickListener implements View.OnClickListener {
	final CreditOrderDetailActivity owner;
	final PurchaseInfo purchaseInfo;
	
	PurchaseInfoClickListener (CreditOrderDetailActivity owner, PurchaseInfo purchaseInfo) {
		this.owner = owner;
		this.purchaseInfo = purchaseInfo;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner, HelpPurchaseOrderDetailActivity.class);
		// Passed under the literal key "ek_orderid", which the target must read by the same name.
		intent.putExtra("ek_orderid", purchaseInfo.getPurchaseOrderId());
		owner.startActivity(intent);
	}
}
