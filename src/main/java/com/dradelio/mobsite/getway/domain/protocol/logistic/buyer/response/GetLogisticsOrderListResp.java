/*
 * Returns a list of buyer logistics orders. Each element is a LogisticsOrderResp, so it pairs an
 * order with its deduction detail; any further fields come from BaseListResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;

import java.util.List;

/**
 * 买家物流订单列表返回消息
 */
public class GetLogisticsOrderListResp extends BaseListResp {

    private List<LogisticsOrderResp> orderList;

    public List<LogisticsOrderResp> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<LogisticsOrderResp> orderList) {
        this.orderList = orderList;
    }
}
