/*
 * Request bean naming a shop by shopId and shopSourceId. Both are boxed and stay null until set,
 * and nothing here checks that either is present.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

public class ShopBasicInfoReqBean extends BaseRequest {
    private Long shopId;
    private Integer shopSourceId;

    public Long getShopId() {
        return shopId;
    }

    public Integer getShopSourceId() {
        return shopSourceId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setShopSourceId(Integer shopSourceId) {
        this.shopSourceId = shopSourceId;
    }

}
