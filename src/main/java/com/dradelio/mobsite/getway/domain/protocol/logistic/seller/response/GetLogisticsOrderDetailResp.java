/*
 * Reply for one logistics order, using LogisticsOrderDetail rather than the LogisticsOrder type
 * that the dispatch and refund replies use.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrderDetail;

public class GetLogisticsOrderDetailResp extends BaseResp{

	private LogisticsOrderDetail order;//物流单

	public LogisticsOrderDetail getOrder() {
		return order;
	}

	public void setOrder(LogisticsOrderDetail order) {
		this.order = order;
	}
	
	
}
