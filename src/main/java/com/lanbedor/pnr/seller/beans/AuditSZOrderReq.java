/*
 * Request with an order id and a pass flag. Both are boxed and stay null until set.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

public class AuditSZOrderReq extends BaseRequest {
    private Boolean isPass;
    private Long orderId;

    public Boolean getIsPass() {
        return isPass;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setIsPass(Boolean isPass) {
        this.isPass = isPass;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
