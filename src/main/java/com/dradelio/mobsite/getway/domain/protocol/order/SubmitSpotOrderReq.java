/*
 * Spot order submission: the goods grouped per shop plus one payment type, with no consignee,
 * delivery or logistics fields like those in SubmitOrderReq.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderShopInfo;

import java.util.List;

public class SubmitSpotOrderReq extends BaseReq {

	/**
	 * Uses the same per-shop entry type as SubmitOrderReq.
	 */
	private List<OrderShopInfo> orderShopInfos;
	private Integer payType; // Payment type

	public List<OrderShopInfo> getOrderShopInfos() {
		return orderShopInfos;
	}

	public Integer getPayType() {
		return payType;
	}

	public void setOrderShopInfos(List<OrderShopInfo> orderShopInfos) {
		this.orderShopInfos = orderShopInfos;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

}
