/*
 * Confirm side of the call-buyer dialog. It builds an ACTION_CALL intent with a tel: URI from the
 * buyer phone in the fragment's orderDetailResp and starts it through the fragment. Then it closes
 * the dialog passed in by CallBuyerClickListener.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class CallBuyerConfirmListener implements View.OnClickListener {

	final CallBuyerClickListener parent;
	final ConfirmDialog dialog;

	CallBuyerConfirmListener(CallBuyerClickListener parent, ConfirmDialog dlg) {
		this.parent = parent;
		this.dialog = dlg;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_CALL,
				Uri.parse("tel:"
						+ parent.fragment.orderDetailResp.getOrderDetail().getBuyerInfo()
								.getBuyerPhone()));
		parent.fragment.startActivity(intent);
		dialog.dismissDialog();

	}

}
