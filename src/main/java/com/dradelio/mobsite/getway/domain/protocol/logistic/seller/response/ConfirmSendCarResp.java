/*
 * Reply to confirming dispatch, returning the logistics order as a LogisticsOrder alongside the
 * BaseResp fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;

public class ConfirmSendCarResp extends BaseResp{

	private LogisticsOrder order;//物流单

	public LogisticsOrder getOrder() {
		return order;
	}

	public void setOrder(LogisticsOrder order) {
		this.order = order;
	}
	
	
}
