/*
 * Confirm-button handler for a dialog in AgentQuatoActivity that phones the buyer of the
 * activity's current order and then closes the dialog.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class AgentCallBuyerListener implements View.OnClickListener {
	final AgentQuatoActivity activity;
	final ConfirmDialog dialog;
	
    AgentCallBuyerListener(AgentQuatoActivity activity, ConfirmDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The number is read from activity.order at click time, so it belongs to whichever order
		// showOrder last received.
		Intent intent = new Intent(
				Intent.ACTION_CALL,
				Uri.parse("tel:" + activity.order.getBuyerInfo().getBuyerPhone()));
		activity.startActivity(intent);
		dialog.dismissDialog();
	}
}
