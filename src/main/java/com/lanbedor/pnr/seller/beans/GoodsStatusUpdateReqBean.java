/*
 * Request that applies one status code to a list of product ids for a seller. The status is a
 * single int, and the id list stays null until setPids is called.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

import java.util.List;

public class GoodsStatusUpdateReqBean extends BaseRequest {
    private long sellerId;
    private int status;
    private List<Long> pids;

    public List<Long> getPids() {
        return pids;
    }

    public long getSellerId() {
        return sellerId;
    }

    public int getStatus() {
        return status;
    }

    public void setPids(List<Long> pids) {
        this.pids = pids;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
