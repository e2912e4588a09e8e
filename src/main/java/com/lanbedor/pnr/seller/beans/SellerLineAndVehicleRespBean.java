/*
 * Response bean with two counts, lineNUm and vehicleNum. Each is a boxed Integer that reads null
 * when never set.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

public class SellerLineAndVehicleRespBean extends BaseResponse {
    private Integer lineNUm;
    private Integer vehicleNum;

    public Integer getLineNUm() {
        return lineNUm;
    }

    public Integer getVehicleNum() {
        return vehicleNum;
    }

    public void setLineNUm(Integer lineNUm) {
        this.lineNUm = lineNUm;
    }

    public void setVehicleNum(Integer vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

}
