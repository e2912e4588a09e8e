/*
 * Carries the full detail of one bill: amount, bank name, bill id and order number, title and
 * comment, buyer, seller, user name and mobile, payment channel, trade type and time, status, and
 * the picture, icon and display links. Each value sits in a private field reached only through its
 * own getter and setter, and these are added to the fields inherited from ApiResponse.
 */
package com.lanbedor.sdk.pay.model;

import com.lanbedor.sdk.common.model.ApiResponse;

public class QueryBillDetailModel extends ApiResponse {
	/**
	 * 支付的总金额
	 */
	private String amount;

	/**
	 * 银行卡名称
	 */
	private String bankName;

	/**
	 * 订单ID
	 */
	private String billId;

	/**
	 * 订单名称
	 */
	private String billTitle;

	/**
	 * 买家
	 */
	private String buyerAccount;

	/**
	 * 订单备注
	 */
	private String comment;

	/**
	 * 商品图片链接
	 */
	private String goodsPictureUrl;

	private String iconUrl;

	/**
	 * 手机号
	 */
	private String mobile;
	/**
	 * 订单编号
	 */
	private String orderNumber;
	/**
	 * 支付渠道
	 */
	private String payType;

	/**
	 * 卖家
	 */
	private String sellerAccount;

	/**
	 * 展示的链接
	 */
	private String showUrl;

	/**
	 * 支付 状态
	 */
	private int status;

	/**
	 * 时间
	 */
	private String tradeTime;

	/**
	 * 交易类型
	 */
	private String tradeType;
	/**
	 * 用户名
	 */
	private String userName;

	public String getAmount() {
		return amount;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBillId() {
		return billId;
	}

	public String getBillTitle() {
		return billTitle;
	}

	public String getBuyerAccount() {
		return buyerAccount;
	}

	public String getComment() {
		return comment;
	}

	public String getGoodsPictureUrl() {
		return goodsPictureUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getPayType() {
		return payType;
	}

	public String getSellerAccount() {
		return sellerAccount;
	}

	public String getShowUrl() {
		return showUrl;
	}

	/**
	 * Status is the only int here; every other field is a String, so amounts and times arrive
	 * unparsed and any formatting is left to the caller.
	 */
	public int getStatus() {
		return status;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public String getTradeType() {
		return tradeType;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Setters store values as given with no checks, so null or empty strings pass straight through
	 * to the getters.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public void setBillTitle(String billTitle) {
		this.billTitle = billTitle;
	}

	public void setBuyerAccount(String buyerAccount) {
		this.buyerAccount = buyerAccount;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setGoodsPictureUrl(String goodsPictureUrl) {
		this.goodsPictureUrl = goodsPictureUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setSellerAccount(String sellerAccount) {
		this.sellerAccount = sellerAccount;
	}

	public void setShowUrl(String showUrl) {
		this.showUrl = showUrl;
	}

	/**
	 * Any int is accepted; the model does not limit status to particular values.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
