package com.lanbedor.sdk.pay.request;

import android.content.Context;

import com.lanbedor.sdk.common.model.ApiResponse;
import com.lanbedor.sdk.common.request.NetworkRequest;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.GetUMPSmsCodeResp;
import com.lanbedor.sdk.pay.model.ThirdPaymentOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 银行卡相关请求
 */
public final class BankCardRequest extends BaseRequest {

	public BankCardRequest(String tag) {
		super(tag);
	}

	/**
	 * Looks up card information for the card number. type and channelId are passed through
	 * unchanged.
	 */
	public final void verifyBankCard(Context context, String cardNumber, String type, String channelId, ResponseListener<ApiResponse> listener) {
		Map<String, String> params = new HashMap<>();
		params.put("bankCardNumber", cardNumber);
		params.put("channelId", channelId);
		params.put("type", type);
		params.put("ip", "127.0.0.1");

		NetworkRequest<ApiResponse> request = new NetworkRequest<>(context, tag);
		request.listener = listener;
		request.fetch("正在验证卡信息...",
					  "https://api.example/mobile/gateway.do?service=dilipay.bank.info.get",
					  ApiResponse.class, params);
	}



	/**
	 * 添加银行卡快捷支付
	 * @param context 上下文
	 * @param mobile 手机号
	 * @param isSynchronizeBankCardCheck 为 true 时 type 为 1，否则 type 为 2 并附带 cvv2 与有效期
	 * @param secured 为 true 时 bizType 为 2，否则为 1
	 * @param channelId 支付渠道id
	 * @param amountText 支付金额
	 * @param orderIdList 交易号列表
	 * @param payType 支付接口类型
	 * @param name 用户姓名
	 * @param idNumber 身份证号
	 * @param bankCardNumber 银行卡号
	 * @param cardDate 信用卡有效期
	 * @param cvc 信用卡背后的三位数字
	 * @param bindCardId 绑定卡id
	 * @param paymentId 支付交易id
	 * @param verifyCode 验证码
	 * @param listener 响应监听器
	 */
	public final void addBankCardAndPay(Context context,
										String mobile,
										boolean isSynchronizeBankCardCheck, boolean secured,
										String channelId, String amountText,
										List<String> orderIdList, String payType,
										String name, String idNumber,
										String bankCardNumber, String cardDate, String cvc,
										String bindCardId, String paymentId, String verifyCode,
										ResponseListener<ApiResponse> listener) {

		// Sends the card holder and card details together with paymentId, verifyCode and bindNo.
		// No ip parameter is added here, unlike getSmsCode.
		Map<String, String> params = new HashMap<>();
		params.put("mobile", mobile);
		params.put("type", isSynchronizeBankCardCheck ? "1" : "2");
		params.put("bizType", !secured ? "1" : "2");
		params.put("channelId", channelId);
		// paymentTypeId is omitted when payType is null, rather than being sent with a null value.
		if (payType != null) {
			params.put("paymentTypeId", payType);
		}
		params.put("amount", amountText);
		params.put("paymentId", paymentId);
		params.put("verifyCode", verifyCode);
		// A single trade number is sent as tradeNo, and any other count as tradeNoList. A null
		// list falls to the else branch and throws in joinTradeNos, as an empty one does.
		if (orderIdList != null && orderIdList.size() == 1) {
			params.put("tradeNo", orderIdList.get(0));
		} else {
			params.put("tradeNoList", joinTradeNos(orderIdList));
		}
		params.put("name", name);
		params.put("idNo", idNumber);
		params.put("cardNo", bankCardNumber);
		params.put("bindNo", bindCardId);
		params.put("isQuickPayment", "true");
		// cvv2 and validDate are sent only when type is "2". validDate moves the first two
		// characters to the end, e.g. "0927" becomes "2709", so cardDate must then be non-null and
		// at least two characters long.
		if (!isSynchronizeBankCardCheck) {
			params.put("cvv2", cvc);
			params.put("validDate", cardDate.substring(2) + cardDate.substring(0, 2));
		}

		NetworkRequest<ApiResponse> request = new NetworkRequest<>(context, tag);
		request.listener = listener;
		request.fetch("正在添加银行卡并支付...",
					  "https://api.example/mobile/gateway.do?service=dilipay.bankcard.add.mobile",
					  ApiResponse.class, params);
	}

	/**
	 * 获取短信验证码
	 * @param context 上下文
	 * @param mobile 手机号
	 * @param isSynchronizeBankCardCheck 为 true 时 type 为 1，否则 type 为 2 并附带 cvv2 与有效期
	 * @param secured 为 true 时 bizType 为 2，否则为 1
	 * @param channelId 支付渠道id
	 * @param amountText 支付金额
	 * @param orderIdList 交易号列表
	 * @param payType 支付接口类型
	 * @param name 用户姓名
	 * @param idNumber 身份证号
	 * @param bankCardNumber 银行卡号
	 * @param cardDate 信用卡有效期
	 * @param cvc 信用卡背后的三位数字
	 * @param listener 响应监听器
	 */
	public final void getSmsCode(Context context,
								 String mobile,
								 boolean isSynchronizeBankCardCheck, boolean secured,
								 String channelId, String amountText, List<String> orderIdList,
								 String payType, String name, String idNumber, String bankCardNumber,
								 String cardDate, String cvc,
								 ResponseListener<GetUMPSmsCodeResp> listener) {

		// Takes the same card fields as addBankCardAndPay without bindCardId, paymentId and
		// verifyCode, and adds ip.
		Map<String, String> params = new HashMap<>();
		params.put("mobile", mobile);
		params.put("type", isSynchronizeBankCardCheck ? "1" : "2");
		params.put("bizType", !secured ? "1" : "2");
		params.put("channelId", channelId);
		params.put("amount", amountText);
		if (payType != null) {
			params.put("paymentTypeId", payType);
		}
		// Same tradeNo or tradeNoList split as addBankCardAndPay, with the same failure on a null
		// or empty list.
		if (orderIdList != null && orderIdList.size() == 1) {
			params.put("tradeNo", orderIdList.get(0));
		} else {
			params.put("tradeNoList", joinTradeNos(orderIdList));
		}
		params.put("name", name);
		params.put("idNo", idNumber);
		params.put("cardNo", bankCardNumber);
		params.put("isQuickPayment", "true");
		if (!isSynchronizeBankCardCheck) {
			params.put("cvv2", cvc);
			// Same reordering of cardDate, e.g. "1226" becomes "2612". It runs only when type is
			// "2".
			params.put("validDate", cardDate.substring(2) + cardDate.substring(0, 2));
		}
		params.put("ip", "127.0.0.1");

		NetworkRequest<GetUMPSmsCodeResp> request = new NetworkRequest<>(context, tag);
		request.listener = listener;
		request.fetch("正在获取短信验证码...",
					  "https://api.example/mobile/gateway.do?service=dilipay.ldys.vcode.get",
					  GetUMPSmsCodeResp.class, params);
	}

	/**
	 * 确认短信验证码
	 * @param context 上下文
	 * @param accountId 账户id
	 * @param secured 为 true 时 bizType 为 2，否则为 1
	 * @param bankCardId 所选择的银行卡id
	 * @param channelId 支付渠道id
	 * @param payType 支付接口类型
	 * @param orderIdList 交易号列表
	 * @param amountText 支付金额
	 * @param verifyCode 验证码
	 * @param paymentId 支付交易id
	 * @param bindCardId 绑定卡id
	 * @param listener 响应监听器
	 */
	public final void confirmSmsCode(Context context,
										String accountId, boolean secured,
										String bankCardId, String channelId,
										String payType, List<String> orderIdList,
										String amountText, String verifyCode,
										String paymentId, String bindCardId,
										ResponseListener<ApiResponse> listener) {

		// Always sends tradeNoList, even for a single trade number, so orderIdList needs at least
		// one entry.
		Map<String, String> params = new HashMap<>();
		params.put("accountId", accountId);
		params.put("bizType", !secured ? "1" : "2");
		params.put("bankCardId", bankCardId);
		params.put("channelId", channelId);
		if (payType != null) {
			params.put("paymentTypeId", payType);
		}
		params.put("amount", amountText);
		params.put("verifyCode", verifyCode);
		params.put("bindNo", bindCardId);
		params.put("paymentId", paymentId);
		params.put("tradeNoList", joinTradeNos(orderIdList));
		params.put("ip", "127.0.0.1");

		NetworkRequest<ApiResponse> request = new NetworkRequest<>(context, tag);
		request.listener = listener;
		request.fetch("正在验证短信验证码...",
					  "https://api.example/mobile/gateway.do?service=dilipay.mobile.sms.confirm",
					  ApiResponse.class, params);
	}


	/**
	 * 使用银行卡快捷支付
	 * @param context 上下文
	 * @param accountId 账户id
	 * @param secured 为 true 时 bizType 为 2，否则为 1
	 * @param bankCardId 所选择的银行卡id
	 * @param channelId 支付渠道id
	 * @param payType 支付接口类型
	 * @param paypwd 用户交易密码
	 * @param orderIdList 交易号列表
	 * @param amountText 支付金额
	 * @param listener 响应监听器
	 */
	public final void payWithTradePwd(Context context, String accountId,
									  boolean secured, String bankCardId, String channelId,
									  String payType, String paypwd, List<String> orderIdList,
									  String amountText, ResponseListener<ThirdPaymentOrder> listener) {

		// Uses the same third.pay service as PaymentRequest, but always sends bizType, "2" when
		// secured, along with the trade password.
		Map<String, String> params = new HashMap<>();
		params.put("accountId", accountId);
		params.put("bizType", !secured ? "1" : "2");
		params.put("bankCardId", bankCardId);
		params.put("channelId", channelId);
		if (payType != null) {
			params.put("paymentTypeId", payType);
		}
		params.put("tradePwd", paypwd);
		params.put("tradeNoList", joinTradeNos(orderIdList));
		params.put("amount", amountText);
		params.put("ip", "127.0.0.1");

		NetworkRequest<ThirdPaymentOrder> request = new NetworkRequest<>(context, tag);
		request.listener = listener;
		request.fetch("正在验证支付密码...",
					  "https://api.example/mobile/gateway.do?service=dilipay.mobile.third.pay",
					  ThirdPaymentOrder.class, params);
	}

	/**
	 * 发送验证码
	 * @param context 上下文
	 * @param accountId 账户id
	 * @param secured 为 true 时 bizType 为 2，否则为 1
	 * @param bankCardId 所选择的银行卡id
	 * @param channelId 支付渠道id
	 * @param payType 支付接口类型
	 * @param orderIdList 交易号列表
	 * @param amountText 支付金额
	 * @param listener 响应监听器
	 */
	public final void resendSmsCode(Context context, String accountId,
									boolean secured, String bankCardId, String channelId,
									String payType, List<String> orderIdList,
									String amountText, ResponseListener<ThirdPaymentOrder> listener) {

		// Same parameters as payWithTradePwd without tradePwd, sent to the sms.resend service. The
		// reply is parsed as ThirdPaymentOrder.
		Map<String, String> params = new HashMap<>();
		params.put("accountId", accountId);
		params.put("bizType", !secured ? "1" : "2");
		params.put("bankCardId", bankCardId);
		params.put("channelId", channelId);
		if (payType != null) {
			params.put("paymentTypeId", payType);
		}
		params.put("tradeNoList", joinTradeNos(orderIdList));
		params.put("amount", amountText);
		params.put("ip", "127.0.0.1");

		NetworkRequest<ThirdPaymentOrder> request = new NetworkRequest<>(context, tag);
		request.listener = listener;
		request.fetch("正在发送验证码...",
			"https://api.example/mobile/gateway.do?service=dilipay.mobile.sms.resend",
			ThirdPaymentOrder.class, params);
	}

	/**
	 * Same joining as PaymentRequest.joinTradeNos: ["A","B"] gives "A,B". An empty or null list
	 * throws.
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
