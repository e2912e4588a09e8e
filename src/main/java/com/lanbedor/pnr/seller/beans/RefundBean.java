/*
 * Holds one refund record as plain mutable fields with a getter and setter for each; nothing is
 * validated or derived, so every value is exactly what the last setter stored.
 */
package com.lanbedor.pnr.seller.beans;

import java.util.List;

public class RefundBean {
	private String applyTime;
	private String buyerName;
	private Long orderId;
	/**
	 * The getter hands back the same list instance the setter received, so changes made through
	 * either side are shared; it stays null until set.
	 */
	private List<OrderProductBean> orderProducts;
	private String payNo;
	private Integer payType;
	private String payTypeName;
	/**
	 * This and the other Long and Integer fields start as null, so callers that unbox them must
	 * check first.
	 */
	private Long refundAmount;
	private Long refundId;
	private String shopName;
	/**
	 * Unlike the wrapper fields, state is a primitive and reads 0 until set; stateName is stored
	 * separately and is not kept in step with it.
	 */
	private int state;
	private String stateName;

	public String getApplyTime() {
		return applyTime;
	}

	public String getBuyerName() {
		return buyerName;
	}

	public Long getOrderId() {
		return orderId;
	}

	public List<OrderProductBean> getOrderProducts() {
		return orderProducts;
	}

	public String getPayNo() {
		return payNo;
	}

	public Integer getPayType() {
		return payType;
	}

	public String getPayTypeName() {
		return payTypeName;
	}

	public Long getRefundAmount() {
		return refundAmount;
	}

	public Long getRefundId() {
		return refundId;
	}

	public String getShopName() {
		return shopName;
	}

	public int getState() {
		return state;
	}

	public String getStateName() {
		return stateName;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setOrderProducts(List<OrderProductBean> orderProducts) {
		this.orderProducts = orderProducts;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}

	public void setRefundAmount(Long refundAmount) {
		this.refundAmount = refundAmount;
	}

	public void setRefundId(Long refundId) {
		this.refundId = refundId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
}
