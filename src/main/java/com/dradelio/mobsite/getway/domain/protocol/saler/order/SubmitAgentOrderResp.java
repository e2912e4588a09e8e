/*
 * Response to an agent order submission: it returns a tradeNo string and the payType as an
 * Integer, on top of the BaseResp fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class SubmitAgentOrderResp extends BaseResp{

    private String tradeNo;

    private Integer payType;

    public Integer getPayType() {
        return payType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
