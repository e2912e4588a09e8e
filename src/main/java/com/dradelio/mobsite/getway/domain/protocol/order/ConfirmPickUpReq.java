/*
 * Request by which the buyer confirms receipt of an order, carrying the order id and a pay token.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 【买家确认收货】接口域，请求协议
 *
 */
public class ConfirmPickUpReq extends BaseReq {
    /**
     * 订单ID
     */
    private Long orderId;

    private String payToken;

    public Long getOrderId() {
        return orderId;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    /**
     * Prints only orderId under the label PickUpOrderReq, so payToken never appears in text built
     * from toString.
     */
    @Override
    public String toString() {
        return "PickUpOrderReq [orderId=" + orderId + "]";
    }

}
