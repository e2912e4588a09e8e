/*
 * Holds what a third-party payment needs: payment and order ids, bind number and trade number,
 * then the WeChat Pay signing fields and the Alipay result string.
 */
package com.lanbedor.sdk.pay.model;

public class ThirdPaymentOrderObject {
	public String paymentId;

	public String uppOrderId;

	public String bindNo;

	public String tradeNo;
	// 微信支付
	public String appid;

	public String noncestr;

	public String packages;

	public String partnerid;

	public String prepayid;

	public String sign;

	public String timestamp;

	// 支付宝
	public String alipayRes;
}
