/*
 * Extends LogisticsOrderResp, so a detail reply carries the order and its deduction detail. It
 * adds the company's vehicles and the order track.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response;

import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.VehicleInfo;

import java.util.List;

/**
 * 买家物流订单详情返回消息: the order with its vehicles and its track.
 */
public class GetLogisticsOrderDetailResp extends LogisticsOrderResp {

    /**
     * The company vehicles shown with this order.
     */
    private List<VehicleInfo> companyVehicles;

    /**
     * Track entries kept as plain strings, in the order the list holds them.
     */
    private List<String> orderTrack;

    public List<VehicleInfo> getCompanyVehicles() {
        return companyVehicles;
    }

    public List<String> getOrderTrack() {
        return orderTrack;
    }

    public void setCompanyVehicles(List<VehicleInfo> companyVehicles) {
        this.companyVehicles = companyVehicles;
    }

    public void setOrderTrack(List<String> orderTrack) {
        this.orderTrack = orderTrack;
    }
}
