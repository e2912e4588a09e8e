/*
 * Checks the weight typed into the shipping dialog, then posts the order id and that weight to the
 * agree-shipment endpoint. ConfirmShipmentCallback handles the reply.
 */
package com.lanbedor.pnr.seller.logistics;

import android.text.TextUtils;
import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.ConfirmSendStockReq;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.componets.InputDialog;
import com.lanbedor.pnr.seller.net.ApiClient;

final class ConfirmShipmentClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final InputDialog dialog;
	final OrderBean order;

	ConfirmShipmentClickListener(OrderActionFragment owner, InputDialog dialog, OrderBean order) {
		this.owner = owner;
		this.dialog = dialog;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		String input = dialog.getInput();
		if (TextUtils.isEmpty(input)) {
			AppUtils.showLongToast("请输入重量");
			return;
		}
		double weight;
		try {
			// Text that Double cannot parse, such as "abc", gets the same prompt as empty input.
			weight = Double.valueOf(input).doubleValue();
		} catch (NumberFormatException e) {
			AppUtils.showLongToast("请输入重量");
			return;
		}
		// Only a value equal to zero stops here, for example "0" or "0.00"; every other parsed
		// value goes on.
		if (weight == 0) {
			AppUtils.showLongToast("重量必须大于0");
			return;
		}
		// A new client is built on every click instead of using a cached apiRequests slot.
		ApiClient request = new ApiClient(owner.activity, "/mobsiteApp/agentOrder/agreeShipment.do");
		ConfirmSendStockReq req = new ConfirmSendStockReq();
		req.setOrderId(order.getOrderId());
		// The raw input string is sent, not the parsed double, so "1.50" goes out exactly as it
		// was typed.
		req.setWeight(input);
		request.showDialog = true;
		request.requestJson(req, new ConfirmShipmentCallback(this));
		// The dialog closes as soon as the request is issued, before any reply comes back.
		dialog.dismissDialog();
	}
}
