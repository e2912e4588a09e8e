/*
 * Carries one page of a seller's refund list as a BaseResponse: the SellerRefundOrder entries plus
 * maxPageNum.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;

import java.util.List;

public class RefundListResponse extends BaseResponse {

    /**
     * Primitive int, so an unset value reads 0, whereas an unset refundOrder reads null.
     */
    private int maxPageNum;
    private List<SellerRefundOrder> refundOrder;

    public int getMaxPageNum() {
        return maxPageNum;
    }

    public void setMaxPageNum(int maxPageNum) {
        this.maxPageNum = maxPageNum;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<SellerRefundOrder> getRefundOrder() {
        return refundOrder;
    }

    public void setRefundOrder(List<SellerRefundOrder> refundOrder) {
        this.refundOrder = refundOrder;
    }

}
