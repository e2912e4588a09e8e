/*
 * Request to submit an evaluation of an order: the order id, an overall AppraiseRate and a list of
 * per-product ProductAppraise entries.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.ProductAppraise;
import com.dradelio.mobsite.getway.domain.protocol.product.model.AppraiseRate;

import java.util.List;

public class AppraiseGoodsReq extends BaseReq {

	private Long orderId;
	
	private AppraiseRate appraiseRate;
	
	/**
	 * One entry per appraised product; the setter stores the list as given, so it may be null or
	 * empty.
	 */
	private List<ProductAppraise> productAppraises;

	public AppraiseRate getAppraiseRate() {
		return appraiseRate;
	}
	
	public Long getOrderId() {
		return orderId;
	}

	public List<ProductAppraise> getProductAppraises() {
		return productAppraises;
	}

	public void setAppraiseRate(AppraiseRate appraiseRate) {
		this.appraiseRate = appraiseRate;
	}
	
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setProductAppraises(List<ProductAppraise> productAppraises) {
		this.productAppraises = productAppraises;
	}
}
