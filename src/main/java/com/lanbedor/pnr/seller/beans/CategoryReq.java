package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

public class CategoryReq extends BaseRequest {
    /**
     * Both fields are primitives, so an unset id or range is 0.
     */
    private long id;
    private int range;

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @return the range
     */
    public int getRange() {
        return range;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @param range the range to set
     */
    public void setRange(int range) {
        this.range = range;
    }
}
