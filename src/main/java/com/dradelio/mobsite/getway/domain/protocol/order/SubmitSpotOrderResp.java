/*
 * Result of a spot order submission: summaries of the orders created and their total price, a log
 * block, and lists of the SKUs and shop ids that were rejected. It is a plain bean on the shared
 * response base class, and every list stays null until set, so callers must check for null before
 * reading one.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.SKUInfo;
import com.dradelio.mobsite.getway.domain.protocol.common.LogResp;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderSumInfo;

import java.util.List;

public class SubmitSpotOrderResp extends BaseResp {

	private List<OrderSumInfo> orderInfos;
	private LogResp logResp;
	/**
	 * Full SKU objects, not bare ids, so a caller can show which items failed.
	 */
	private List<SKUInfo> invalidSkus;
	/**
	 * Shop ids only, in contrast with the full SKU objects above.
	 */
	private List<Long> invalidShops;
	private Long totalPrice;

	public List<Long> getInvalidShops() {
		return invalidShops;
	}

	public List<SKUInfo> getInvalidSkus() {
		return invalidSkus;
	}

	public LogResp getLogResp() {
		return logResp;
	}

	public List<OrderSumInfo> getOrderInfos() {
		return orderInfos;
	}

	public Long getTotalPrice() {
		return totalPrice;
	}

	public void setInvalidShops(List<Long> invalidShops) {
		this.invalidShops = invalidShops;
	}

	/**
	 * The parameter name differs from the field it fills; the field is invalidSkus.
	 */
	public void setInvalidSkus(List<SKUInfo> invalidSkuInfos) {
		this.invalidSkus = invalidSkuInfos;
	}

	public void setLogResp(LogResp logResp) {
		this.logResp = logResp;
	}

	public void setOrderInfos(List<OrderSumInfo> orderInfos) {
		this.orderInfos = orderInfos;
	}

	public void setTotalPrice(Long totalPrice) {
		this.totalPrice = totalPrice;
	}

}
