/*
 * Serializable property holder with no logic; every field is an object type, so an unset id or
 * text stays null rather than 0 or empty.
 */
package com.lanbedor.pnr.seller.beans;

import java.io.Serializable;

/**
 * The buyer of an order as the seller sees it.
 */
public class BuyerInfo implements Serializable {

	/**
	 * Boxed Long, so a missing id is told apart from 0; check for null before unboxing, which
	 * would throw NullPointerException.
	 */
	private Long buyerId;
	private String buyerName;
	private String buyerRealName;
	private String buyerPhone;

	public Long getBuyerId() {
		return buyerId;
	}

	public void setBuyerId(Long buyerId) {
		this.buyerId = buyerId;
	}

	public String getBuyerName() {
		return buyerName;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public String getBuyerRealName() {
		return buyerRealName;
	}

	public void setBuyerRealName(String buyerRealName) {
		this.buyerRealName = buyerRealName;
	}

	public String getBuyerPhone() {
		return buyerPhone;
	}

	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}
}
