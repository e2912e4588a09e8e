/*
 * Returns a list of shop.model.VehicleInfo items, a different type from the buyer-side VehicleInfo
 * used in GetLogisticsOrderDetailResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.VehicleInfo;

import java.util.List;

/**
 * 物流商车辆列表返回消息
 */
public class ListLogisticsVehicleResp extends BaseResp {

    private List<VehicleInfo> vehicles;

    public List<VehicleInfo> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<VehicleInfo> vehicles) {
        this.vehicles = vehicles;
    }
}
