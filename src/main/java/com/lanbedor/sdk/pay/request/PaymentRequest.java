/*
 * Starts and tracks payments through the gateway: paying from the account with the trade password,
 * asking for a third-party payment order, and reading back a channel payment's result. Each method
 * builds a string parameter map, joins the trade numbers with joinTradeNos, and calls fetch on a
 * new NetworkRequest with the reply class its listener expects. The four order methods all target
 * the dilipay.mobile.third.pay service and differ only in appId, the condition for bizType, and
 * showLoading.
 */
package com.lanbedor.sdk.pay.request;

import android.content.Context;

import com.lanbedor.sdk.common.request.NetworkRequest;
import com.lanbedor.sdk.common.util.StringUtils;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.ChannelPaymentResult;
import com.lanbedor.sdk.pay.model.PayModel;
import com.lanbedor.sdk.pay.model.ThirdPaymentOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PaymentRequest extends BaseRequest {
	public PaymentRequest(String tag) {
		super(tag);
	}

	public final void pay(Context context, List<String> orderIdList, String bankCardId, String accountId, String paypwd,
		String amountAvailable, ResponseListener<PayModel> listener) {
		Map<String, String> params = new HashMap<>();
		params.put("tradeNoList", joinTradeNos(orderIdList));
		// An empty card id, as judged by StringUtils.isEmpty, is sent as "0" rather than dropped,
		// so the cardId parameter is always present.
		params.put("cardId", StringUtils.isEmpty(bankCardId) ? "0" : bankCardId);
		params.put("accountId", accountId);
		params.put("tradePwd", paypwd);
		params.put("amount", amountAvailable);
		params.put("ip", "127.0.0.1");

		NetworkRequest<PayModel> request = new NetworkRequest<>(context, tag);
		request.listener = listener;
		request.fetch("支付中...", "https://api.example/mobile/gateway.do?service=dilipay.trade.pay", PayModel.class, params);
	}

	public final void getChannelPaymentResult(Context context, String tradeNo, ResponseListener<ChannelPaymentResult> listener) {
		Map<String, String> params = new HashMap<>();
		params.put("channelPaymentId", tradeNo);
		params.put("ip", "127.0.0.1");

		NetworkRequest<ChannelPaymentResult> request = new NetworkRequest<>(context, tag);
		// This is the only method here that sets a timeout on its request, with a value of 3000.
		request.timeout = 3000L;
		request.listener = listener;
		request.fetch("正在获取第三方支付结果...",
					  "https://api.example/mobile/gateway.do?service=dilipay.payment.info.get",
					  ChannelPaymentResult.class, params);
	}

	public final void requestPaymentOrder(Context context, boolean secured, String channelId, String payType, List<String> tradeNos, String amount, ResponseListener<ThirdPaymentOrder> listener) {
		Map<String, String> params = new HashMap<>();
		params.put("channelId", channelId);
		// bizType is sent as "1" only when secured is false. A secured order carries no bizType at
		// all, unlike BankCardRequest, which sends "2".
		if (!secured) {
			params.put("bizType", "1");
		}
		params.put("paymentTypeId", payType);
		params.put("tradeNoList", joinTradeNos(tradeNos));
		params.put("amount", amount);
		params.put("ip", "127.0.0.1");

		NetworkRequest<ThirdPaymentOrder> request = new NetworkRequest<>(context, tag);
		request.listener = listener;
		request.fetch("正在获取支付交易号...",
					  "https://api.example/mobile/gateway.do?service=dilipay.mobile.third.pay",
					  ThirdPaymentOrder.class, params);
	}

	/**
	 * 请求微信支付交易号
	 * @param context 上下文
	 * @param groupPayment 为 false 时附带 bizType=1
	 * @param appId 应用id
	 * @param channelId 支付渠道id
	 * @param payType 支付方式id
	 * @param tradeNos 交易号列表
	 * @param amount 支付金额
	 * @param listener 响应监听器
	 */
	public final void requestWeixinPayOrder(Context context, boolean groupPayment, String appId,
											String channelId, String payType,
											List<String> tradeNos, String amount,
											ResponseListener<ThirdPaymentOrder> listener) {
		Map<String, String> params = new HashMap<>();
		// Apart from showLoading being set to true, appId is the only parameter that sets this
		// method apart from requestThirdPaymentOrder.
		params.put("appId", appId);
		if (!groupPayment) {
			params.put("bizType", "1");
		}
		params.put("channelId", channelId);
		params.put("paymentTypeId", payType);
		params.put("tradeNoList", joinTradeNos(tradeNos));
		params.put("amount", amount);
		params.put("ip", "127.0.0.1");

		NetworkRequest<ThirdPaymentOrder> request = new NetworkRequest<>(context, tag);
		request.showLoading = true;
		request.listener = listener;
		request.fetch("正在获取微信支付交易号...",
					  "https://api.example/mobile/gateway.do?service=dilipay.mobile.third.pay",
					  ThirdPaymentOrder.class, params);
	}

	/**
	 * 请求第三方支付交易号
	 * @param context 上下文
	 * @param groupPayment 为 false 时附带 bizType=1
	 * @param channelId 支付渠道id
	 * @param payType 支付方式id
	 * @param tradeNos 交易号列表
	 * @param amount 支付金额
	 * @param listener 响应监听器
	 */
	public final void requestThirdPaymentOrder(Context context, boolean groupPayment,
											   String channelId, String payType,
											   List<String> tradeNos, String amount,
											   ResponseListener<ThirdPaymentOrder> listener) {
		Map<String, String> params = new HashMap<>();
		params.put("channelId", channelId);
		// This follows the same rule as requestPaymentOrder, with groupPayment in place of
		// secured: false adds bizType "1" and true omits it.
		if (!groupPayment) {
			params.put("bizType", "1");
		}
		params.put("paymentTypeId", payType);
		params.put("tradeNoList", joinTradeNos(tradeNos));
		params.put("amount", amount);
		params.put("ip", "127.0.0.1");

		NetworkRequest<ThirdPaymentOrder> request = new NetworkRequest<>(context, tag);
		request.listener = listener;
		request.fetch("正在获取支付交易号...",
					  "https://api.example/mobile/gateway.do?service=dilipay.mobile.third.pay",
					  ThirdPaymentOrder.class, params);
	}

	public final void requestPaymentOrderAsync(Context context, boolean secured, String channelId,
											   String payType, List<String> tradeNos, String amount,
											   ResponseListener<ThirdPaymentOrder> listener) {
		Map<String, String> params = new HashMap<>();
		params.put("channelId", channelId);
		if (!secured) {
			params.put("bizType", "1");
		}
		params.put("paymentTypeId", payType);
		params.put("tradeNoList", joinTradeNos(tradeNos));
		params.put("amount", amount);
		params.put("ip", "127.0.0.1");

		NetworkRequest<ThirdPaymentOrder> request = new NetworkRequest<>(context, tag);
		// Apart from setting showLoading to true, this builds the same parameters and calls the
		// same service as requestPaymentOrder. Nothing here runs it differently from the other
		// calls.
		request.showLoading = true;
		request.listener = listener;
		request.fetch("正在获取支付交易号...", "https://api.example/mobile/gateway.do?service=dilipay.mobile.third.pay", ThirdPaymentOrder.class, params);
	}

	/**
	 * Joins the trade numbers with commas by appending each one followed by a comma, then deleting
	 * the last comma, so ["A1", "B2"] gives "A1,B2," and then "A1,B2". The list must hold at least
	 * one entry: for an empty list lastIndexOf returns -1 and deleteCharAt throws, and a null list
	 * throws in the loop.
	 */
	private static String joinTradeNos(List<String> tradeNos){
		StringBuilder builder = new StringBuilder();
		for(String tradeNo: tradeNos){
			builder.append(tradeNo).append(',');
		}
		builder.deleteCharAt(builder.lastIndexOf(","));
		return builder.toString();
	}
}
