/*
 * Request that adds a single optional cid, null until set, to BaseRequest.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

public class RquestGoodAttributeBean extends BaseRequest {

    private Long cid = null;

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

}
