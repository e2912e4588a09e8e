/*
 * Response to a refund application that returns the new refund id; the constant 520 is a result
 * code for a failed attempt and has the same value as CANCEL_RESULT_FAILED in CancelOrderResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 【订单申请退款】接口域，响应协议
 * <pre/>
 *  发起退款成功后，订单状态自动流转为<code>“申请退款</code>，完成数量上扣减对应已声明数量
 *
 */
public class OrderRefundResp extends BaseResp {
    /**
     * 退款ID
     */
    private Long refundId;
    /**
     * 取消订单结果：失败
     */
    public static final int CANCEL_RESULT_FAILED = 520;

    public Long getRefundId() {
        return refundId;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

}
