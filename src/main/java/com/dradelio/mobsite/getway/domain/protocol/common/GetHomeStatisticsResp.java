/*
 * Response holding five counters for the home page. They count deal orders, presale messages,
 * published products, purchase messages and supply messages. Each counter is a boxed Long with no
 * default, so any counter the producer does not set stays null rather than 0, and a reader who
 * unboxes it without a check throws NullPointerException. Nothing here adds the counters together
 * or checks that they are non-negative.
 */
package com.dradelio.mobsite.getway.domain.protocol.common;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 获取首页统计信息
 */
public class GetHomeStatisticsResp extends BaseResp {

    private Long orderDealNum;          // 交易订单数
    private Long presellMessageNum;     // 预售信息数
    private Long publishProductNum;     // 已发布商品数
    private Long purchaseMessageNum;    // 求购信息数
    private Long supplyMessageNum;      // 供应信息数

    public Long getOrderDealNum() {
        return orderDealNum;
    }

    public Long getPresellMessageNum() {
        return presellMessageNum;
    }

    public Long getPublishProductNum() {
        return publishProductNum;
    }

    public Long getPurchaseMessageNum() {
        return purchaseMessageNum;
    }

    public Long getSupplyMessageNum() {
        return supplyMessageNum;
    }

    public void setOrderDealNum(Long orderDealNum) {
        this.orderDealNum = orderDealNum;
    }

    public void setPresellMessageNum(Long presellMessageNum) {
        this.presellMessageNum = presellMessageNum;
    }

    public void setPublishProductNum(Long publishProductNum) {
        this.publishProductNum = publishProductNum;
    }

    public void setPurchaseMessageNum(Long purchaseMessageNum) {
        this.purchaseMessageNum = purchaseMessageNum;
    }

    public void setSupplyMessageNum(Long supplyMessageNum) {
        this.supplyMessageNum = supplyMessageNum;
    }
}
