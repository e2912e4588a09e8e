/*
 * Result of an order submission: summaries of the orders created, their total price, a
 * description, a log block and the outcome of any logistics order sent with the request. It is a
 * plain bean on the shared response base class. Every field but logisticsOrderSuccess starts null.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.common.LogResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.SaveLogisticsOrderResp;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderSumInfo;

import java.util.List;

public class SubmitOrderResp extends BaseResp {

	/**
	 * Order summaries produced from the per-shop entries in SubmitOrderReq.
	 */
	private List<OrderSumInfo> orderInfos;
	/**
	 * Log block of the shared type that SubmitSpotOrderResp also carries.
	 */
	private LogResp logResp;
	private String description;
	private Long totalPrice;
	/**
	 * Filled only when a logistics order was part of the submission.
	 */
	private SaveLogisticsOrderResp logisticsOrderResp;
	/**
	 * Starts false rather than null, so a reply with no logistics order reads as not successful
	 * instead of unknown.
	 */
	private Boolean logisticsOrderSuccess=false;

	public String getDescription() {
		return description;
	}

	public LogResp getLogResp() {
		return logResp;
	}

	public SaveLogisticsOrderResp getLogisticsOrderResp() {
		return logisticsOrderResp;
	}

	public Boolean getLogisticsOrderSuccess() {
		return logisticsOrderSuccess;
	}

	public List<OrderSumInfo> getOrderInfos() {
		return orderInfos;
	}

	public Long getTotalPrice() {
		return totalPrice;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLogResp(LogResp logResp) {
		this.logResp = logResp;
	}

	public void setLogisticsOrderResp(SaveLogisticsOrderResp logisticsOrderResp) {
		this.logisticsOrderResp = logisticsOrderResp;
	}

	public void setLogisticsOrderSuccess(Boolean logisticsOrderSuccess) {
		this.logisticsOrderSuccess = logisticsOrderSuccess;
	}

	public void setOrderInfos(List<OrderSumInfo> orderInfos) {
		this.orderInfos = orderInfos;
	}

	public void setTotalPrice(Long totalPrice) {
		this.totalPrice = totalPrice;
	}

}
