/*
 * Filter for an order list query, built on the list request base class, with optional comment,
 * logistics, order-state and payment-type conditions. The constants give the allowed codes for the
 * logistics flag and for the user side. The constructor presets the logistics flag, so an unset
 * request means "not logistics relative".
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

import java.util.List;

public class SearchOrderReq extends BaseListReq {

	/**
	 * Codes for the isLogisticsRealtive field below; 1 and 2 are the only values defined here.
	 */
	public static final int IS_LOGISTICS_RELATIVE_YES = 1;// is logistics relative
	public static final int IS_LOGISTICS_RELATIVE_NO = 2;// not logistics relative
	
	/**
	 * User side codes; no field in this class uses them.
	 */
	public static final int USER_TYPE_BUY = 1;     // Buyer
	public static final int USER_TYPE_SELLER = 2;  // seller
	
	private Integer isCommented;
	private Integer isLogisticsRealtive;
	private Integer orderState;
	/**
	 * A list, so one query can match several payment types.
	 */
	private List<Integer> payType;
	
	/**
	 * Presets the flag to IS_LOGISTICS_RELATIVE_NO (2); a caller must set it to 1 to ask for
	 * logistics-related orders. Setting it to null clears the default.
	 */
	public SearchOrderReq() {
		isLogisticsRealtive = IS_LOGISTICS_RELATIVE_NO;
	}
	
	public Integer getIsCommented() {
		return isCommented;
	}

	public Integer getIsLogisticsRealtive() {
		return isLogisticsRealtive;
	}

	public Integer getOrderState() {
		return orderState;
	}
	
	public List<Integer> getPayType() {
		return payType;
	}

	public void setIsCommented(Integer isCommented) {
		this.isCommented = isCommented;
	}

	public void setIsLogisticsRealtive(Integer isLogisticsRealtive) {
		this.isLogisticsRealtive = isLogisticsRealtive;
	}

	public void setOrderState(Integer orderState) {
		this.orderState = orderState;
	}

	public void setPayType(List<Integer> payType) {
		this.payType = payType;
	}

	@Override
	public String toString() {
		// Prints only orderState, so the other filters and the paging fields from the base class
		// do not show in logs.
		return "SearchOrderReq [orderState=" + orderState + "]";
	}
}
