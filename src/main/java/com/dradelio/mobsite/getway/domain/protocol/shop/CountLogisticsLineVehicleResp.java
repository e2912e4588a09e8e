/*
 * Response carrying both a line count and a vehicle count. Each is a nullable Integer set
 * independently.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class CountLogisticsLineVehicleResp extends BaseResp {
    private Integer lineCount;

    /**
     * A null vehicleCount means it was never set, not zero.
     */
    private Integer vehicleCount;

    public Integer getLineCount() {
        return lineCount;
    }

    public Integer getVehicleCount() {
        return vehicleCount;
    }

    public void setLineCount(Integer lineCount) {
        this.lineCount = lineCount;
    }

    public void setVehicleCount(Integer vehicleCount) {
        this.vehicleCount = vehicleCount;
    }
}
