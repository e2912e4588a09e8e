/*
 * Pairs one logistics order with its deduction detail. GetLogisticsOrderDetailResp extends this
 * class, and GetLogisticsOrderListResp uses it as its element type, so changing it changes both.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.RefundDetail;

/**
 * 买家物流订单: the order and its deduction detail.
 */
public class LogisticsOrderResp extends BaseResp {

    private LogisticsOrder order;

    /**
     * Deduction detail for the order. It is null until setRefundDetail is called.
     */
    private RefundDetail refundDetail;

    public LogisticsOrder getOrder() {
        return order;
    }

    public RefundDetail getRefundDetail() {
        return refundDetail;
    }

    public void setOrder(LogisticsOrder order) {
        this.order = order;
    }

    public void setRefundDetail(RefundDetail refundDetail) {
        this.refundDetail = refundDetail;
    }
}
