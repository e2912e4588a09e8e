/*
 * Response for a refund order list: BaseListResp supplies the list-level fields, and refundOrder
 * holds the RefundOrder items, null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.order.RefundOrder;

import java.util.List;

public class GetSellerRefundOrderListResp extends BaseListResp{
		
		private List<RefundOrder> refundOrder;

		public List<RefundOrder> getRefundOrder() {
			return refundOrder;
		}

		public void setRefundOrder(List<RefundOrder> refundOrder) {
			this.refundOrder = refundOrder;
		}

}
