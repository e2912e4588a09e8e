/*
 * Fetches the account's fund data from the payment gateway and passes the parsed AccountModel to
 * the caller's listener. queryFund builds a one-entry parameter map and creates a NetworkRequest
 * under the tag kept by BaseRequest. It then calls fetch with a status message, the gateway URL
 * and the model class.
 */
package com.lanbedor.sdk.pay.request;

import android.content.Context;

import com.lanbedor.sdk.common.request.NetworkRequest;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.AccountModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户资金属性数据请求
 */
public final class AccountFundRequest extends BaseRequest {
	public AccountFundRequest(String tag) {
		super(tag);
	}

	public final void queryFund(Context context, ResponseListener<AccountModel> listener) {
		Map<String, String> params = new HashMap<>();
		params.put("ip", "127.0.0.1");

		NetworkRequest<AccountModel> request = new NetworkRequest<>(context, tag);
		request.showLoading = false;
		request.listener = listener;
		request.fetch(
			"获取账户余额中...",
			"https://api.example/mobile/gateway.do?service=dili.payment.account.fund.get",
			AccountModel.class, params);
	}

}
