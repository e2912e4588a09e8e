/*
 * Carries a buyer's request to create or change a deduction on one logistics order: the order id,
 * the fee and a reason, plus an id of its own. No field is validated, so a null or negative fee is
 * stored unchanged.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 买家申请/修改物流订单扣款请求消息
 */
public class SaveOrUpdateRefundReq extends BaseReq {

    /**
     * An id separate from orderId below.
     */
    private Long id;

    private Long orderId;

    /**
     * Kept as a boxed Integer, so it is null until set.
     */
    private Integer refundFee;

    private String refundReason;

    public Long getId() {
        return id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Integer getRefundFee() {
        return refundFee;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setRefundFee(Integer refundFee) {
        this.refundFee = refundFee;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }
}
