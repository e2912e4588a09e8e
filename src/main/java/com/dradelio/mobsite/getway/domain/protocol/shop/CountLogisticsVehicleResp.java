/*
 * Response carrying a single vehicle count. It is a nullable Integer, so null and zero differ.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class CountLogisticsVehicleResp extends BaseResp {
    private Integer vehicleCount;

    public Integer getVehicleCount() {
        return vehicleCount;
    }

    public void setVehicleCount(Integer vehicleCount) {
        this.vehicleCount = vehicleCount;
    }
}
