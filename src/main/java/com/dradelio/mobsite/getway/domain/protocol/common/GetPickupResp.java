/*
 * Response that returns a list of pickup addresses. Nothing else is added to the inherited
 * response fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.common;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.PickupAddress;

import java.util.List;

/**
 * 获取会员自提地点
 */
public class GetPickupResp extends BaseResp {
    /**
     * Null until set. An empty list and a null list are separate states for readers.
     */
    private List<PickupAddress> pickupAddresses;

    public List<PickupAddress> getPickupAddresses() {
        return pickupAddresses;
    }

    public void setPickupAddresses(List<PickupAddress> pickupAddresses) {
        this.pickupAddresses = pickupAddresses;
    }
}
