package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

public class LineReqBean extends BaseRequest {
    /**
     * Starts at 0 rather than null. Because it is a Long, setShopId can still set it to null.
     */
    protected Long shopId = 0L;
    /**
     * @return the shopId
     */
    public Long getShopId() {
        return shopId;
    }
    /**
     * @param shopId the shopId to set
     */
    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }
    
}
