/*
 * Data holder for one entry in a refund order list: the agent order it belongs to, whether an
 * appeal may be filed, the apply time, and order and refund details such as products, pay time,
 * paid amount, refund amount, refusal reason, seller, shop and state. Every field is a boxed type,
 * String or list with a plain getter and setter, so any may be null. The appealEnable flag pairs
 * with the constants APPEAL_ENABLE_YES (1) and APPEAL_ENABLE_NO (0).
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;

import java.util.List;

public class RefundOrder {

	private BaseAgentOrder agentOrder;
	
	/**
	 * 申诉可申请:YES(1) 不可申请:NO(0)
	 */
	private Integer appealEnable;
	
	/**
	 * Apply time is a String, while payTime is a Long, so the two time fields use different forms.
	 */
	private String applyTime;

	public BaseAgentOrder getAgentOrder() {
		return agentOrder;
	}

	public Integer getAppealEnable() {
		return appealEnable;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public void setAgentOrder(BaseAgentOrder agentOrder) {
		this.agentOrder = agentOrder;
	}

	/**
	 * Nothing limits the value to APPEAL_ENABLE_YES or APPEAL_ENABLE_NO; null is stored as well.
	 */
	public void setAppealEnable(Integer appealEnable) {
		this.appealEnable = appealEnable;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	private Long orderId;
	private List<OrderProduct> orderProducts;
	private Integer orderType;
	private Long payTime;
	private Integer payType;
	/**
	 * realPayAmount and refundAmount are separate Longs; this class does not relate one to the
	 * other.
	 */
	private Long realPayAmount;
	private Long refundAmount;
	private Long refundId;
	private String refuseReason;
	private String sellerMobile;
	private String sellerName;
	private String shopName;
	/**
	 * state holds a code and stateName its display text; each is set on its own, so they can
	 * disagree.
	 */
	private Integer state;
	private String stateName;
	
	
	/**
	 * appealEnable is a boxed Integer, so comparing it to these constants with == unboxes it and
	 * throws NullPointerException when it is null; for example,
	 * Integer.valueOf(APPEAL_ENABLE_YES).equals(getAppealEnable()) returns false instead.
	 */
	public static final int APPEAL_ENABLE_YES = 1;
	public static final int APPEAL_ENABLE_NO = 0;

	public Long getOrderId() {
		return orderId;
	}

	public List<OrderProduct> getOrderProducts() {
		return orderProducts;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public Long getPayTime() {
		return payTime;
	}

	public Integer getPayType() {
		return payType;
	}

	public Long getRealPayAmount() {
		return realPayAmount;
	}

	public Long getRefundAmount() {
		return refundAmount;
	}

	public Long getRefundId() {
		return refundId;
	}

	public String getRefuseReason() {
		return refuseReason;
	}

	public String getSellerMobile() {
		return sellerMobile;
	}

	public String getSellerName() {
		return sellerName;
	}

	public String getShopName() {
		return shopName;
	}

	public Integer getState() {
		return state;
	}

	public String getStateName() {
		return stateName;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setOrderProducts(List<OrderProduct> orderProducts) {
		this.orderProducts = orderProducts;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public void setPayTime(Long payTime) {
		this.payTime = payTime;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public void setRealPayAmount(Long realPayAmount) {
		this.realPayAmount = realPayAmount;
	}

	public void setRefundAmount(Long refundAmount) {
		this.refundAmount = refundAmount;
	}

	public void setRefundId(Long refundId) {
		this.refundId = refundId;
	}

	public void setRefuseReason(String refuseReason) {
		this.refuseReason = refuseReason;
	}

	public void setSellerMobile(String sellerMobile) {
		this.sellerMobile = sellerMobile;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	
	
}
