/*
 * Seller's shipment confirmation for a single order. Because shipping details come as a list of
 * SellerShipInfo, one order can carry more than one shipping entry.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerShipInfo;

import java.util.List;

/**
 * 商家发货
 * 
 */
public class ConfirmDeliveryReq extends BaseReq {

	/**
	 * 订单ID
	 */
	private Long orderId;

	/**
	 * 物流公司信息
	 */
	private List<SellerShipInfo> sellerShipInfoList;

	public Long getOrderId() {
		return orderId;
	}

	public List<SellerShipInfo> getSellerShipInfoList() {
		return sellerShipInfoList;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	/**
	 * The caller's list reference is kept, and a null or empty list passes through unchanged.
	 */
	public void setSellerShipInfoList(List<SellerShipInfo> sellerShipInfoList) {
		this.sellerShipInfoList = sellerShipInfoList;
	}
}
