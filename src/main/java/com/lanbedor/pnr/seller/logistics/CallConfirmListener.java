/*
 * Handles the confirm button of the pick-up call dialog: it dials the consignee's mobile number
 * from the fragment's loaded order detail, then closes the dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class CallConfirmListener implements View.OnClickListener {
	final CallPickClickListener parent;
	final ConfirmDialog dialog;

	CallConfirmListener(CallPickClickListener parent, ConfirmDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// ACTION_CALL dials at once rather than opening the dialer. The number is read at tap time
		// from owner.orderDetailResp, so it always matches the latest loaded detail.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ this.parent.owner.orderDetailResp.getOrderDetail().getConsigneeInfo().getMobile()));
		this.parent.owner.startActivity(intent);
		
		dialog.dismissDialog();
	}
}
