/*
 * Serializable bundle of market name and address, offline pickup code, order id, paid total and
 * contact name and mobile, moved as one object under the shared key KEY_MARK_INFO.
 */
package com.lanbedor.mobsite.domain;

import java.io.Serializable;

/**
 * 交易成功界面需要的市场信息model
 */
public class PayMarketInfo implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized copies readable across builds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The writer and the reader must both use this constant so the stored object is found under
	 * the same key.
	 */
	public static final String KEY_MARK_INFO = "key_mark_info";
	//市场名
	private String marketName;
	//线下提货码
	private String tradeCode;
	//订单ID
	private long orderId;
	//订单实际支付额
	private long totalPrice;
	//联系人姓名
	private String contactName;
	//联系人电话
	private String contactMobile;
	//市场地点
	private String marketAddress;
	public String getContactMobile() {
		return contactMobile;
	}
	public String getContactName() {
		return contactName;
	}
	public String getMarketAddress() {
		return marketAddress;
	}
	public String getMarketName() {
		return marketName;
	}
	public long getOrderId() {
		return orderId;
	}
	/**
	 * A plain long with no unit conversion here; it reads 0 when never set.
	 */
	public long getTotalPrice() {
		return totalPrice;
	}
	public String getTradeCode() {
		return tradeCode;
	}
	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public void setMarketAddress(String marketAddress) {
		this.marketAddress = marketAddress;
	}
	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}
	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}
	public void setTotalPrice(long totalPrice) {
		this.totalPrice = totalPrice;
	}
	public void setTradeCode(String tradeCode) {
		this.tradeCode = tradeCode;
	}
}
