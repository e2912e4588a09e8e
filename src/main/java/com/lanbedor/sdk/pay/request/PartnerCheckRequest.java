/*
 * Checks the calling partner with the gateway by sending an RSA signature plus the entries of the
 * caller's Bundle; the request is made non-cancelable.
 */
package com.lanbedor.sdk.pay.request;

import android.content.Context;
import android.os.Bundle;

import com.lanbedor.sdk.common.model.ApiResponse;
import com.lanbedor.sdk.common.request.NetworkRequest;
import com.lanbedor.sdk.common.volleyext.ResponseListener;

import java.util.HashMap;
import java.util.Map;

public final class PartnerCheckRequest extends BaseRequest {

	public PartnerCheckRequest(String tag) {
		super(tag);
	}

	public final void checkPartner(Context context, Bundle bundle, String sign, ResponseListener<ApiResponse> listener) {
		Map<String, String> params = new HashMap<>();
		params.put("signType", "RSA");
		params.put("sign", sign);
		putBundleParams(params, bundle);

		NetworkRequest<ApiResponse> request = new NetworkRequest<>(context, tag);
		request.cancelable = false;
		request.listener = listener;
		request.fetch("支付环境验证中...",
					  "https://api.example/mobile/gateway.do?service=dilipay.mobile.partner.check",
					  ApiResponse.class, params);
	}

	private static void putBundleParams(Map<String, String> params, Bundle bundle) {
		// Every key except key_SIGN is copied. Values go through String.valueOf, so a null value
		// becomes the text "null". Because this runs after the fixed fields are set, a Bundle key
		// named sign or signType would overwrite them.
		for (String key : bundle.keySet()) {
			if (!key.equals("key_SIGN")) {
				params.put(key, String.valueOf(bundle.get(key)));
			}
		}
	}
}
