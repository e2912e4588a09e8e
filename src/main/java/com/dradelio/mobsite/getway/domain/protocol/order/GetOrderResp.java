/*
 * Returns one order as an OrderDetail, the same type that ConfirmPickUpResp returns.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderDetail;

/**
 * 订单详情返回消息
 */
public class GetOrderResp extends BaseResp {

    private OrderDetail order;

    public OrderDetail getOrder() {
        return order;
    }

    public void setOrder(OrderDetail order) {
        this.order = order;
    }
}
