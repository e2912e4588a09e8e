package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer;

import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsRefundDetail;

/**
 * 买家看到的物流订单扣款详情: the seller's LogisticsRefundDetail plus how many times it was applied.
 */
public class RefundDetail extends LogisticsRefundDetail {

    private Integer times;

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }
}
