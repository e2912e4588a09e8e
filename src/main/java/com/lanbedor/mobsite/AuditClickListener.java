/*
 * Click handler on CreditOrderDetailActivity that opens ApplyRefundReasonActivity for a result,
 * passing reasonType 2 and request code 1008, so the reply comes back to the owner's
 * onActivityResult.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

final class AuditClickListener implements View.OnClickListener {

	final CreditOrderDetailActivity owner;
	
	AuditClickListener (CreditOrderDetailActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner, ApplyRefundReasonActivity.class);
		intent.putExtra("reasonType", 2);
		owner.startActivityForResult(intent, 1008);
	}
}
