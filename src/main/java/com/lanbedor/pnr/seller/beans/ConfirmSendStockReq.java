/*
 * Request bean that confirms stock was sent for an order, carrying the order id, a list of
 * shipment entries and a weight on top of BaseRequest's fields.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

import java.util.List;

public class ConfirmSendStockReq extends BaseRequest {
	private Long orderId;
	private List<TransInfoBean> sellerShipInfoList;// 物流数组
	/**
	 * Weight is kept as a String, so no numeric check or unit conversion happens here.
	 */
	private String weight;// 重量

	public Long getOrderId() {
		return orderId;
	}

	public List<TransInfoBean> getSellerShipInfoList() {
		return sellerShipInfoList;
	}

	public String getWeight() {
		return weight;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setSellerShipInfoList(List<TransInfoBean> sellerShipInfoList) {
		this.sellerShipInfoList = sellerShipInfoList;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
