/*
 * Describes an appeal against a refund: the appeal text, image strings, the amount claimed, the
 * platform's processing comment and the id of the refund it belongs to. All fields are plain and
 * stay null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.order.model;

import java.io.Serializable;
import java.util.List;

public class RefundAppeal implements Serializable {
    private String appealContent;
    /**
     * The setter stores the list reference as passed, without copying it.
     */
    private List<String> appealImgs;
    /**
     * The amount is held as a whole-number Long and is null when no amount is given.
     */
    private Long realAppealPrice;
    private String processComment;  //平台处理意见
    private Long refundId; //退款订单Id

    public String getAppealContent() {
        return appealContent;
    }

    public List<String> getAppealImgs() {
        return appealImgs;
    }

    public String getProcessComment() {
        return processComment;
    }

    public Long getRealAppealPrice() {
        return realAppealPrice;
    }

    public Long getRefundId() {
        return refundId;
    }

    public void setAppealContent(String appealContent) {
        this.appealContent = appealContent;
    }

    public void setAppealImgs(List<String> appealImgs) {
        this.appealImgs = appealImgs;
    }

    public void setProcessComment(String processComment) {
        this.processComment = processComment;
    }

    public void setRealAppealPrice(Long realAppealPrice) {
        this.realAppealPrice = realAppealPrice;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }
}
