/*
 * Response wrapping a list of VehicleInfo results. The list is returned as the same reference that
 * was set.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.VehicleInfo;

import java.util.List;

public class FindLogisticsVehicleByModelIdResp extends BaseResp {
    /**
     * The field has no access modifier, so classes in this package can read or replace it without
     * the setter.
     */
    List<VehicleInfo> list;

    public List<VehicleInfo> getList() {
        return list;
    }

    public void setList(List<VehicleInfo> list) {
        this.list = list;
    }
}
