/*
 * Returns one deduction detail under the name orderRefund. It uses the same RefundDetail type that
 * LogisticsOrderResp carries.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.RefundDetail;

/**
 * 物流订单扣款返回消息
 */
public class LogisticsRefundResp extends BaseResp {

    private RefundDetail orderRefund;

    public RefundDetail getOrderRefund() {
        return orderRefund;
    }

    public void setOrderRefund(RefundDetail orderRefund) {
        this.orderRefund = orderRefund;
    }
}
