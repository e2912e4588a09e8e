/*
 * Order submission request: the consignee, the goods grouped per shop, the delivery and payment
 * types and logistics remarks. It can also carry an embedded logistics order request and an agent
 * order to save along with it. Every field is a plain value set by the caller; nothing here links
 * the nested requests to the order lines or checks them.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.SaveAgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.SaveLogisticsOrderReq;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderShopInfo;

import java.util.List;

public class SubmitOrderReq extends BaseReq {

	/**
	 * Recipient details for the order as a whole, not per shop.
	 */
	private ConsigneeInfo consigneeInfo;
	/**
	 * Optional nested logistics order; its outcome comes back in SubmitOrderResp as
	 * logisticsOrderResp and logisticsOrderSuccess.
	 */
	private SaveLogisticsOrderReq logisticsOrderReq;
	/**
	 * One entry per shop; SubmitOrderResp reports the created orders in orderInfos.
	 */
	private List<OrderShopInfo> orderShopInfos;
	private Integer deliveryType;       // Delivery type
	/**
	 * A single payment type for the whole submission, while a search filters on a list of them.
	 */
	private Integer payType;            // Payment type
	private String logisticsRemarks;    // Logistics remarks
	/**
	 * The getter and setter are named with a Req suffix, while the type is SaveAgentOrder;
	 * serialized names follow the accessors.
	 */
	private SaveAgentOrder saveAgentOrderReq;

	public ConsigneeInfo getConsigneeInfo() {
		return consigneeInfo;
	}

	public Integer getDeliveryType() {
		return deliveryType;
	}

	public SaveLogisticsOrderReq getLogisticsOrderReq() {
		return logisticsOrderReq;
	}

	public String getLogisticsRemarks() {
		return logisticsRemarks;
	}

	public List<OrderShopInfo> getOrderShopInfos() {
		return orderShopInfos;
	}

	public Integer getPayType() {
		return payType;
	}

	public SaveAgentOrder getSaveAgentOrderReq() {
		return saveAgentOrderReq;
	}

	public void setConsigneeInfo(ConsigneeInfo consigneeInfo) {
		this.consigneeInfo = consigneeInfo;
	}

	public void setDeliveryType(Integer deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setLogisticsOrderReq(SaveLogisticsOrderReq logisticsOrderReq) {
		this.logisticsOrderReq = logisticsOrderReq;
	}

	public void setLogisticsRemarks(String logisticsRemarks) {
		this.logisticsRemarks = logisticsRemarks;
	}

	public void setOrderShopInfos(List<OrderShopInfo> orderShopInfos) {
		this.orderShopInfos = orderShopInfos;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public void setSaveAgentOrderReq(SaveAgentOrder saveAgentOrderReq) {
		this.saveAgentOrderReq = saveAgentOrderReq;
	}

}
