package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderDetail;

/**
 * 确认提货返回消息: the order as it stands after the pickup.
 */
public class ConfirmPickUpResp extends BaseResp {

    private OrderDetail order;

    public OrderDetail getOrder() {
        return order;
    }

    public void setOrder(OrderDetail order) {
        this.order = order;
    }
}
