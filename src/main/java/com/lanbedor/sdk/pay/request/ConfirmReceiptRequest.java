/*
 * Confirms receipt of a secured trade by sending the trade number and the payment password to the
 * gateway, and passes the parsed ConfirmRecieptResult to the listener.
 */
package com.lanbedor.sdk.pay.request;

import android.content.Context;

import com.lanbedor.sdk.common.request.NetworkRequest;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.ConfirmRecieptResult;

import java.util.HashMap;
import java.util.Map;

public final class ConfirmReceiptRequest extends BaseRequest {
	public ConfirmReceiptRequest(String tag) {
		super(tag);
	}

	public final void confirmReceipt(Context context, String tradeNo, String paypwd, ResponseListener<ConfirmRecieptResult> listener) {
		Map<String, String> params = new HashMap<>();
		params.put("tradeNo", tradeNo);
		params.put("password", paypwd);
		// The method parameter carries dilipay.trade.secured.confirmedPay while the URL targets
		// the dilipay.trade.secured.auth service, and both travel in the same call.
		params.put("method", "dilipay.trade.secured.confirmedPay");
		params.put("refundFee", "");

		NetworkRequest<ConfirmRecieptResult> request = new NetworkRequest<>(context, tag);
		request.listener = listener;
		request.fetch("确认收货中...",
					  "https://api.example/mobile/gateway.do?service=dilipay.trade.secured.auth",
					  ConfirmRecieptResult.class, params);
	}

}
