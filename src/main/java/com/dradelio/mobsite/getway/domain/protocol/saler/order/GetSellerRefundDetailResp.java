/*
 * Response for looking up one refund: it adds a single SellerRefundOrder to the BaseResp fields,
 * and that order stays null until setSellerRefundOrder is called.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;

public class GetSellerRefundDetailResp extends BaseResp{
	private SellerRefundOrder sellerRefundOrder;

	public SellerRefundOrder getSellerRefundOrder() {
		return sellerRefundOrder;
	}

	public void setSellerRefundOrder(SellerRefundOrder sellerRefundOrder) {
		this.sellerRefundOrder = sellerRefundOrder;
	}
	

}
