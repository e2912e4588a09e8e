package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer;

import java.io.Serializable;

/**
 * 物流订单所运的一个货物订单: its number and type.
 */
public class OrderItem implements Serializable {

    private Long orderNumber;

    private Byte orderType;

    public Long getOrderNumber() {
        return orderNumber;
    }

    public Byte getOrderType() {
        return orderType;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderType(Byte orderType) {
        this.orderType = orderType;
    }
}
