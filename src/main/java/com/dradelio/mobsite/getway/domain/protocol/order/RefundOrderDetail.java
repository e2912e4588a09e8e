/*
 * Extends the refund order record with fields a detail view carries: delivery type and logistics
 * remarks, a contact mobile, the refund reason and requester, an attached refund appeal, the
 * shop's id and name, and a state description. It is a plain bean whose private fields are read
 * and written only through the getters and setters below. Nothing is validated or defaulted, so
 * every field stays null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.order.model.RefundAppeal;

public class RefundOrderDetail extends RefundOrder {
	
	private Integer deliveryType;
	private String logisticsRemarks; // Logistics remarks
	private String mobile;
	
	/**
	 * Holds the same RefundAppeal type that SubmitRefundAppealReq sends, so an appeal can be shown
	 * inside the detail it belongs to.
	 */
	private RefundAppeal refundAppeal;
	private String refundReason;
	private String refundUser; 
	private String remark;
	
	private Long shopId;
	private String shopName;
	private String stateDesc;

	public Integer getDeliveryType() {
		return deliveryType;
	}

	public String getLogisticsRemarks() {
		return logisticsRemarks;
	}

	public String getMobile() {
		return mobile;
	}

	public RefundAppeal getRefundAppeal() {
		return refundAppeal;
	}

	public String getRefundReason() {
		return refundReason;
	}

	public String getRefundUser() {
		return refundUser;
	}

	public String getRemark() {
		return remark;
	}

	public Long getShopId() {
		return shopId;
	}

	/**
	 * Overrides the inherited getter, so callers holding a RefundOrder reference to this object
	 * read this class's own shopName field.
	 */
	@Override
	public String getShopName() {
		return shopName;
	}

	public String getStateDesc() {
		return stateDesc;
	}

	public void setDeliveryType(Integer deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setLogisticsRemarks(String logisticsRemarks) {
		this.logisticsRemarks = logisticsRemarks;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setRefundAppeal(RefundAppeal refundAppeal) {
		this.refundAppeal = refundAppeal;
	}

	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
	}

	public void setRefundUser(String refundUser) {
		this.refundUser = refundUser;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	/**
	 * Overrides the inherited setter, so writes through a RefundOrder reference land in this
	 * class's own field and are seen by the getter above.
	 */
	@Override
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setStateDesc(String stateDesc) {
		this.stateDesc = stateDesc;
	}
	
	
	
}
