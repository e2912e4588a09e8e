/*
 * Request carrying a decision on a refund order: the refund order id, a pass flag, an audit
 * message and a token. Every field is an object reference and stays null until its setter runs.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

public class AuditRefundReq extends BaseRequest {
    private Long reOrderId;
    private String auditMsg;
    /**
     * This is a boxed Boolean, so unboxing it before setPass has run throws NullPointerException.
     */
    private Boolean pass;
    private String auditToken;

    public String getAuditMsg() {
        return this.auditMsg;
    }

    /**
     * @return the auditToken
     */
    public String getAuditToken() {
        return this.auditToken;
    }

    public Boolean getPass() {
        return this.pass;
    }

    public Long getReOrderId() {
        return this.reOrderId;
    }

    public void setAuditMsg(String auditMsg) {
        this.auditMsg = auditMsg;
    }

    /**
     * @param auditToken the auditToken to set
     */
    public void setAuditToken(String auditToken) {
        this.auditToken = auditToken;
    }

    public void setPass(Boolean pass) {
        this.pass = pass;
    }

    public void setReOrderId(Long reOrderId) {
        this.reOrderId = reOrderId;
    }
}
