/*
 * Returns a seller's logistics orders. It uses the seller model LogisticsOrder, a different type
 * from the buyer-side LogisticsOrder of the same name.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;

import java.util.List;

/**
 * 物流商订单列表返回消息
 */
public class GetLogisticsOrdersResp extends BaseListResp {

    /**
     * Elements are seller.model.LogisticsOrder. They are stored and returned by reference.
     */
    private List<LogisticsOrder> orderList;

    public List<LogisticsOrder> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<LogisticsOrder> orderList) {
        this.orderList = orderList;
    }
}
