/*
 * Dials the order's number with ACTION_CALL, then closes the shared confirm dialog.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CallListener implements View.OnClickListener {

	final CallConfirmListener parent;

	CallListener(CallConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// Role 1 uses the order's contact mobile and any other role uses the buyer's phone; for
		// example, role 2 dials "tel:" plus the buyer phone.
		Intent intent = new Intent(
				Intent.ACTION_CALL,
				Uri.parse("tel:"
						+ (parent.adapter.userRole == 1 ? parent.order
								.getContactMobile()
								: parent.order.getBuyerInfo().getBuyerPhone())));
		parent.adapter.context.startActivity(intent);
		parent.adapter.confirmDialog.dismissDialog();
	}

}
