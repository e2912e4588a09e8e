/*
 * Response with order counts per state for the order overview: waiting to pay, to receive, to pick
 * up, to comment, and credit orders, plus three counts marked deprecated. All counts are primitive
 * int, so any count the server never sets reads as 0 rather than null.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 【订单总览数量信息获取】接口域，响应协议
 * 
 *
 */
public class GetOrderSumInfoResp extends BaseResp {

    /**
     * 待支付数量
     */
    private int waitPayNum;

    /**
     * 待备货订单数量 <br/>
     * <pre/>暂不使用
     */
    @Deprecated
    private int waitStockUpNum;

    /**
     * 待收货订单数量
     */
    private int waitReceiveNum;

    /**
     * 待提货订单数量
     */
    private int waitPickUpNum;

    /**
     * 待评价订单数量
     */
    private int waitCommentNum;

    /**
     * 申请退款订单数量<br/>
     * <pre/>暂不使用
     */
    @Deprecated
    private int applyRefundNum;

    /**
     * 成交完成数量<br/>
     * <pre/>暂不使用
     */
    @Deprecated
    private int dealFinishNum;

    /**
     * 诚信免款订单
     */
    private int creditNum;

    /**
     * Deprecated field, still readable and writable through its accessors; it stays 0 unless set.
     */
    public int getApplyRefundNum() {
        return applyRefundNum;
    }

    public int getCreditNum() {
        return creditNum;
    }

    /**
     * Same as applyRefundNum: marked deprecated on the field only and 0 by default.
     */
    public int getDealFinishNum() {
        return dealFinishNum;
    }

    public int getWaitCommentNum() {
        return waitCommentNum;
    }

    public int getWaitPayNum() {
        return waitPayNum;
    }

    public int getWaitPickUpNum() {
        return waitPickUpNum;
    }

    public int getWaitReceiveNum() {
        return waitReceiveNum;
    }

    public int getWaitStockUpNum() {
        return waitStockUpNum;
    }

    public void setApplyRefundNum(int applyRefundNum) {
        this.applyRefundNum = applyRefundNum;
    }

    public void setCreditNum(int creditNum) {
        this.creditNum = creditNum;
    }

    public void setDealFinishNum(int dealFinishNum) {
        this.dealFinishNum = dealFinishNum;
    }

    public void setWaitCommentNum(int waitCommentNum) {
        this.waitCommentNum = waitCommentNum;
    }

    public void setWaitPayNum(int waitPayNum) {
        this.waitPayNum = waitPayNum;
    }

    public void setWaitPickUpNum(int waitPickUpNum) {
        this.waitPickUpNum = waitPickUpNum;
    }

    public void setWaitReceiveNum(int waitReceiveNum) {
        this.waitReceiveNum = waitReceiveNum;
    }

    public void setWaitStockUpNum(int waitStockUpNum) {
        this.waitStockUpNum = waitStockUpNum;
    }

}
