package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

import java.util.ArrayList;

/**
 * Request body for adding a line: one origin, a list of destinations and the shop it belongs to.
 */
public class AddLineReq extends BaseRequest {
    private FromBean from;
    private ArrayList<ToBean> to;
    /**
     * Primitive, so an unset shop id is 0 rather than null.
     */
    private long shopId;

    /**
     * @return the from
     */
    public FromBean getFrom() {
        return from;
    }

    public long getShopId() {
		return shopId;
	}

	/**
     * @return the to
     */
    public ArrayList<ToBean> getTo() {
        return to;
    }

    /**
     * @param from the from to set
     */
    public void setFrom(FromBean from) {
        this.from = from;
    }
    
    public void setShopId(long shopId) {
		this.shopId = shopId;
	}

    /**
     * @param to the to to set
     */
    public void setTo(ArrayList<ToBean> to) {
        this.to = to;
    }
}
