/*
 * Takes the payment password from the input dialog and sends it as a secure form, together with
 * the order's pay number and the owner's refund amount, through the client in slot 8 of the
 * owner's apiRequests. RefundTokenCallback takes the reply and continues the refund.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.componets.InputDialog;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

final class RefundPasswordClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final InputDialog dialog;

	RefundPasswordClickListener(OrderActionFragment owner, InputDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String password = dialog.getInput();
		// Input made only of spaces counts as empty and is rejected with a prompt before any
		// request is made.
		if ((password == null) || (password.trim().length() == 0)) {
			AppUtils.showLongToast("请输入支付密码");
			return;
		}
		// The client is created once. cancelable and showDialog are set again on every click.
		if (owner.apiRequests[8] == null) {
			owner.apiRequests[8] = new ApiClient(owner.activity, "dilipay.trade.secured.auth");
		}
		owner.apiRequests[8].cancelable = true;
		owner.apiRequests[8].showDialog = true;
		Map<String, String> params = new HashMap<String, String>();
		params.put("tradeNo", owner.currentOrder.getPayNo());
		params.put("password", password);
		params.put("method", "dilipay.trade.secured.confirmedRefund");
		params.put("refundFee", owner.refundAmount + "");
		owner.apiRequests[8].postSecureForm(params, new RefundTokenCallback(this));
	}
}
