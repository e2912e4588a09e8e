/*
 * Describes one bill with its amount, parties, title, icon, status and trade time, each held in a
 * private field behind a getter and setter. Unlike the response models beside it, it does not
 * extend ApiResponse, so it carries no inherited reply fields.
 */
package com.lanbedor.sdk.pay.model;

public class BillModel {
	/**
	 * 订单总额
	 */
	private String amount;

	/**
	 * 订单id
	 */
	private String billId;

	/**
	 * 账单的名称
	 */
	private String billTitle;

	/**
	 * 买家
	 */
	private String buyerAccount;

	/**
	 * 交易的图标
	 */
	private String iconUrl;

	/**
	 * 卖家
	 */
	private String sellerAccount;

	/**
	 * 状态
	 */
	private int status;

	/**
	 * 支付的时间
	 */
	private String tradeTime;

	public String getAmount() {
		return amount;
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

	public String getIconUrl() {
		return iconUrl;
	}

	public String getSellerAccount() {
		return sellerAccount;
	}

	/**
	 * Status is the only numeric field; amounts and times stay as strings with no parsing here.
	 */
	public int getStatus() {
		return status;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public void setAmount(String amount) {
		this.amount = amount;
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

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setSellerAccount(String sellerAccount) {
		this.sellerAccount = sellerAccount;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

}
