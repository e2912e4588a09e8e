/*
 * Request to apply for a refund on an order: order id, reason text, amount, description and an
 * order type used for refunds on delivery arrival. Fields are boxed types or String, stored as
 * given and may be null.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 【订单申请退款】接口域，请求协议
 *
 */
public class OrderRefundReq extends BaseReq {
    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 退款原因
     */
    private String refundReason;

    /**
     * 退款金额
     */
    private Long refundAmount;

    /**
     * 退款描述
     */
    private String refundDesc;
    /**
     * 订单类型 ： 用于配送到货退款
     */
    private Integer orderType;

    public Long getOrderId() {
        return orderId;
    }

    public Integer getOrderType() {
        return orderType;
    }

    /**
     * A Long with no unit fixed here; this class does not compare it with what was paid for the
     * order.
     */
    public Long getRefundAmount() {
        return refundAmount;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setRefundAmount(Long refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    /**
     * Includes orderId, reason, amount and description but leaves out orderType, so text built
     * from it does not show the order type.
     */
    @Override
    public String toString() {
        return "OrderRefundReq [orderId=" + orderId + ", refundReason=" + refundReason + ", refundAmount="
                + refundAmount + ", refundDesc=" + refundDesc + "]";
    }

}
