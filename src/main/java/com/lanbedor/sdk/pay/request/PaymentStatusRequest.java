/*
 * Asks the gateway whether a payment has completed and passes the parsed PaymentStatus to the
 * listener.
 */
package com.lanbedor.sdk.pay.request;

import android.content.Context;

import com.lanbedor.sdk.common.request.NetworkRequest;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.PaymentStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询支付状态请求封装
 */
public final class PaymentStatusRequest extends BaseRequest {
	public PaymentStatusRequest(String tag) {
		super(tag);
	}

	public final void checkPaymentStatus(Context context, String paymentId, ResponseListener<PaymentStatus> listener) {
		Map<String, String> params = new HashMap<>();
		params.put("paymentId", paymentId);
		// bizType is fixed at "5" for this query, whatever the payment was.
		params.put("bizType", "5");
		params.put("ip", "127.0.0.1");

		NetworkRequest<PaymentStatus> request = new NetworkRequest<>(context, tag);
		// Both flags are set explicitly, with cancelable off and showLoading on, so this request
		// is non-cancelable like PartnerCheckRequest's check.
		request.cancelable = false;
		request.showLoading = true;
		request.listener = listener;
		request.fetch("查询支付结果中...",
					  "https://api.example/mobile/gateway.do?service=dilipay.trade.payment.check",
					  PaymentStatus.class, params);
	}

}
