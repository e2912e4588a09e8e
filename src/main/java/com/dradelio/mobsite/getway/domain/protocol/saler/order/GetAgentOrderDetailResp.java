/*
 * Returns a single BaseAgentOrder as the reply to a purchase-order detail request. orderDetail
 * stays null until it is set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class GetAgentOrderDetailResp extends BaseResp{
    /**
     * 订单
    */
    private BaseAgentOrder orderDetail;
    
	public BaseAgentOrder getOrderDetail() {
		return orderDetail;
	}

	public void setOrderDetail(BaseAgentOrder orderDetail) {
		this.orderDetail = orderDetail;
	}
}
