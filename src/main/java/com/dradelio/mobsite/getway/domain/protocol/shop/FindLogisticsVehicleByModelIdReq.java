/*
 * Request naming a vehicle model id and a shop id for a vehicle lookup. Both are nullable Longs
 * set by plain setters.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class FindLogisticsVehicleByModelIdReq extends BaseReq {
    private Long modelId;
    private Long shopId;

    public Long getModelId() {
        return modelId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }
}
