/*
 * Response wrapping a single RefundOrderDetail; the field stays null when no detail is set, so a
 * reader sees null rather than an empty object.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class GetRefundDetailResp extends BaseResp {

	private RefundOrderDetail refundOrderDetail;

	public RefundOrderDetail getRefundOrderDetail() {
		return refundOrderDetail;
	}

	public void setRefundOrderDetail(RefundOrderDetail refundOrderDetail) {
		this.refundOrderDetail = refundOrderDetail;
	}
	
}
