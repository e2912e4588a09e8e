/*
 * Loads the payment channels and the user's bank cards from the gateway, and each call delivers
 * the parsed list to its listener. Both calls switch showLoading off and pass a null message to
 * fetch.
 */
package com.lanbedor.sdk.pay.request;

import android.content.Context;

import com.lanbedor.sdk.common.request.NetworkRequest;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.BankCardList;
import com.lanbedor.sdk.pay.model.ChannelList;

import java.util.HashMap;
import java.util.Map;

/**
 * 银行渠道请求
 */
public final class BankChannelRequest extends BaseRequest {

	public BankChannelRequest(String tag) {
		super(tag);
	}

	public final void queryChannels(final Context context, final boolean secured, ResponseListener<ChannelList> listener) {
		Map<String, String> params = new HashMap<>();
		// The boolean is mapped to the gateway's bizType code: true sends "2" and false sends "1".
		params.put("bizType", secured ? "2" : "1");
		params.put("ip", "127.0.0.1");

		NetworkRequest<ChannelList> request = new NetworkRequest<>(context, tag);
		request.showLoading = false;
		request.listener = listener;
		request.fetch(null,
					  "https://api.example/mobile/gateway.do?service=dilipay.channel.list.get",
					  ChannelList.class, params);
	}

	public final void queryBankCards(final Context context, final int bizType, ResponseListener<BankCardList> listener) {
		Map<String, String> params = new HashMap<>();
		// Here the caller supplies the numeric code directly, so passing 2 sends "2", just as
		// queryChannels with secured set to true would.
		params.put("bizType", String.valueOf(bizType));
		params.put("ip", "127.0.0.1");

		NetworkRequest<BankCardList> request = new NetworkRequest<>(context, tag);
		request.showLoading = false;
		request.listener = listener;
		request.fetch(null,
					  "https://api.example/mobile/gateway.do?service=dilipay.bank.list.get",
					  BankCardList.class, params);
	}
}
