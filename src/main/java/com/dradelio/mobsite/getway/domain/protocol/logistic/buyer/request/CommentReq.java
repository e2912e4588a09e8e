package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 买家评价司机请求消息
 */
public class CommentReq extends BaseReq {

    private Long orderId;

    private String orderNum;

    private Integer score;

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public Integer getScore() {
        return score;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
