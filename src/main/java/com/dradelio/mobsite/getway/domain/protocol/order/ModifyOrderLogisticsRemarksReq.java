/*
 * Request to change the logistics remarks of an order: the order id and the new remarks text, both
 * stored as given with no check on length or null.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class ModifyOrderLogisticsRemarksReq extends BaseReq {

	private Long orderId;
	
	private String logisticsRemarks;

	public String getLogisticsRemarks() {
		return logisticsRemarks;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setLogisticsRemarks(String logisticsRemarks) {
		this.logisticsRemarks = logisticsRemarks;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	
	
}
