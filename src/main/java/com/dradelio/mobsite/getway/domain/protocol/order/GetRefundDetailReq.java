/*
 * Request for the details of one refund, identified by a boxed refund id that is null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetRefundDetailReq extends BaseReq {

	private Long refundId;

	public Long getRefundId() {
		return refundId;
	}

	public void setRefundId(Long refundId) {
		this.refundId = refundId;
	}
	
}
