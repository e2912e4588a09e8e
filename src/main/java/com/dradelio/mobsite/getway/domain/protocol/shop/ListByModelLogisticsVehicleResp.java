/*
 * Response wrapping a list of CarSumInfo entries, returned as the same reference that was set.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.CarSumInfo;

import java.util.List;

public class ListByModelLogisticsVehicleResp extends BaseResp {
    /**
     * Package-private, so classes in this package can access the list without the setter.
     */
    List<CarSumInfo> list;

    public List<CarSumInfo> getList() {
        return list;
    }

    public void setList(List<CarSumInfo> list) {
        this.list = list;
    }
}
