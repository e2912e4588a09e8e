/*
 * Seller's request to accept a logistics freight charge for one order. It carries the order id and
 * a Double weight.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 商家同意物流商运费
 * 
 * 
 */
public class AgreeShipmentReq extends BaseReq {
	/**
	 * 订单id
	 */
	private Long orderId;

	/**
	 * 重量
	 */
	private Double weight;

	public Long getOrderId() {
		return orderId;
	}

	public Double getWeight() {
		return weight;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	/**
	 * The weight is boxed, so it stays null when it is omitted.
	 */
	public void setWeight(Double weight) {
		this.weight = weight;
	}
}
