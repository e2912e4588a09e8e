/*
 * Handles the contact button of an order row. After the adapter's debounce check it shows the
 * adapter's single confirm dialog with call and cancel buttons, and binds them to a CallListener
 * and a CallCancelListener that carry this order.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

final class CallConfirmListener implements View.OnClickListener {
	
	final BaseAgentOrder order;
	final OrderAdapter adapter;

	CallConfirmListener(OrderAdapter adapter, BaseAgentOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if (OrderAdapter.isClickValid(adapter)) {
			// Created once per adapter on first use and reused for every row after that.
			if (adapter.confirmDialog == null) {
				adapter.confirmDialog = new ConfirmDialog(adapter.context);
			}
			
			adapter.confirmDialog
					.setMessage((CharSequence) adapter.context.getString(R.string.seller_confirm_msg_call_pick));
			// the left button places the call, the right one only closes
			adapter.confirmDialog
					.setLeftText(adapter.context.getString(R.string.seller_call_now));
			adapter.confirmDialog.setRightText(adapter.context.getString(R.string.cancel));
			adapter.confirmDialog.setCancelable(true);
			adapter.confirmDialog.displayDialog();
			// New listeners replace the earlier ones each time the dialog is shown, so the call
			// goes to this row's order.
			adapter.confirmDialog.getLeftButton().setOnClickListener(new CallListener(this));
			adapter.confirmDialog.getRightButton().setOnClickListener(new CallCancelListener(this));
		} 
	}
}
