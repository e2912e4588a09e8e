/*
 * Handles the confirm button of the refund password dialog. It checks that the input is not blank,
 * then posts a secure form through fragment client slot 3 with the trade number, password,
 * confirmed-refund method and refund amount. RefundTokenHandler handles the reply.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.componets.InputDialog;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

final class PasswordConfirmListener implements View.OnClickListener {

	final RefundListFragment owner;
	final InputDialog dialog;
	
	PasswordConfirmListener(RefundListFragment owner, InputDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		String passwd = dialog.getInput();
		// Input that is null, empty or only whitespace shows a toast and returns, and the dialog
		// stays open.
		if (passwd == null || passwd.trim().length() == 0) {
			AppUtils.showLongToast("请输入支付密码");
			return;
		}

		if (owner.requests[3] == null) {
			owner.requests[3] = new ApiClient(owner.getActivity(),
					"dilipay.trade.secured.auth");
		}
		// Both flags are set again on every click because the slot 3 client is reused.
		owner.requests[3].cancelable = true;
		owner.requests[3].showDialog = true;
		Map<String, String> data = new HashMap<String, String>();
		// Orders of type 30 use the pay number as the trade number; every other order, including
		// one with a null type, uses the agent order's trade number.
		if (owner.selectedOrder.getOrderType() != null && owner.selectedOrder.getOrderType() == 30) {				
			data.put("tradeNo", owner.selectedOrder.getPayNo());
		} else {
			data.put("tradeNo", owner.selectedOrder.getAgentOrder().getTradeNo());
		}
		data.put("password", passwd);
		data.put(
				"method",
				"dilipay.trade.secured.confirmedRefund");
		// The refund amount is sent as the string form of getRefundAmount.
		data.put("refundFee", "" + owner.selectedOrder.getRefundAmount());
		owner.requests[3].postSecureForm(data,
				new RefundTokenHandler(this));
	}

}
