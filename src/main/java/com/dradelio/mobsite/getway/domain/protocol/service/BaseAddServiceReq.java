/*
 * Shared fields for requests that add a service order, on top of BaseReq: order id, pick-up id,
 * free-text remark and consignee details. Each add-request subclass shown adds its own goods
 * field, and every accessor here only reads or writes its field.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;

public class BaseAddServiceReq extends BaseReq {
	
	/**
	 * Cap of 10 goods per service order; no setter here or in the subclasses compares a list
	 * against it.
	 */
	public static final int ORDER_SERVICE_MAX_GOODS_NUM = 10;
	
	/**
	 * Boxed Long, so an id that was never set reads as null rather than 0.
	 */
	private Long orderId;
	
	private Long pickUpId;
	
	private String remark;
	
	private ConsigneeInfo consigneeInfo;

	
	
	public ConsigneeInfo getConsigneeInfo() {
		return consigneeInfo;
	}

	public Long getOrderId() {
		return orderId;
	}

	public Long getPickUpId() {
		return pickUpId;
	}

	public String getRemark() {
		return remark;
	}

	public void setConsigneeInfo(ConsigneeInfo consigneeInfo) {
		this.consigneeInfo = consigneeInfo;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setPickUpId(Long pickUpId) {
		this.pickUpId = pickUpId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}



}
