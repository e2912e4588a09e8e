/*
 * Returns the result of saving a logistics order: a trade number and the order fee. Both stay null
 * until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 保存物流订单返回消息: the trade number and the fee to pay.
 */
public class SaveLogisticsOrderResp extends BaseResp {

    /**
     * The trade number, held as a String rather than a number.
     */
    private String logisticsTradeNo;

    /**
     * The order fee, held as a boxed Integer.
     */
    private Integer logisticsOrderFee;

    public Integer getLogisticsOrderFee() {
        return logisticsOrderFee;
    }

    public String getLogisticsTradeNo() {
        return logisticsTradeNo;
    }

    public void setLogisticsOrderFee(Integer logisticsOrderFee) {
        this.logisticsOrderFee = logisticsOrderFee;
    }

    public void setLogisticsTradeNo(String logisticsTradeNo) {
        this.logisticsTradeNo = logisticsTradeNo;
    }
}
