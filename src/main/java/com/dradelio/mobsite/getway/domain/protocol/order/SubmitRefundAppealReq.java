/*
 * Request that carries one refund appeal, the same type RefundOrderDetail shows, for submission.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.order.model.RefundAppeal;

public class SubmitRefundAppealReq extends BaseReq {

	/**
	 * The whole appeal travels as one nested object, with no fields of its own on this request.
	 */
	private RefundAppeal refundAppeal;

	public RefundAppeal getRefundAppeal() {
		return refundAppeal;
	}

	public void setRefundAppeal(RefundAppeal refundAppeal) {
		this.refundAppeal = refundAppeal;
	}

	
}
