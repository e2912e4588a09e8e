/*
 * Response wrapping one VehicleInfo. It is null when no vehicle was set.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.VehicleInfo;

public class GetLogisticsVehicleResp extends BaseResp {
    private VehicleInfo vehicle;

    public VehicleInfo getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleInfo vehicle) {
        this.vehicle = vehicle;
    }
}
