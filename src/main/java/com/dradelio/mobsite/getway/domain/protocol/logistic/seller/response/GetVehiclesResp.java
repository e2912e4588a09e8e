/*
 * Returns a logistics company's vehicles as CompanyVehicle items. Any further fields come from
 * BaseListResp, and the list is stored by reference.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyVehicle;

import java.util.List;

/**
 * 物流商车辆列表返回消息
 */
public class GetVehiclesResp extends BaseListResp {

    private List<CompanyVehicle> companyVehicles;

    public List<CompanyVehicle> getCompanyVehicles() {
        return companyVehicles;
    }

    public void setCompanyVehicles(List<CompanyVehicle> companyVehicles) {
        this.companyVehicles = companyVehicles;
    }
}
