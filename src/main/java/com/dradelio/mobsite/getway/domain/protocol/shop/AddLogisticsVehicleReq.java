/*
 * Request to register a vehicle for a shop, with its model, plate, license numbers, carrying
 * weight and length. Every field is a nullable wrapper or String, and the setters store values
 * unchecked. Zero, negative or missing sizes reach whatever handles the request as given.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class AddLogisticsVehicleReq extends BaseReq {
    /**
     * carryWeight and length are Float, so they are null when unset and never default to zero.
     */
    private Float carryWeight;

    /**
     * The driving license number and the vehicle license number at 673 are two separate values.
     */
    private String drivingLicenseNumber;

    private Float length;

    /**
     * modelId and modelName are stored independently, and neither is looked up from the other.
     */
    private Long modelId;

    private String modelName;

    /**
     * The plate number is free text, with no format check.
     */
    private String plateNumber;

    private Long shopId;

    private String vehicleLicenseNumber;

    public Float getCarryWeight() {
        return carryWeight;
    }

    public String getDrivingLicenseNumber() {
        return drivingLicenseNumber;
    }

    public Float getLength() {
        return length;
    }

    public Long getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public Long getShopId() {
        return shopId;
    }

    public String getVehicleLicenseNumber() {
        return vehicleLicenseNumber;
    }

    public void setCarryWeight(Float carryWeight) {
        this.carryWeight = carryWeight;
    }

    public void setDrivingLicenseNumber(String drivingLicenseNumber) {
        this.drivingLicenseNumber = drivingLicenseNumber;
    }

    public void setLength(Float length) {
        this.length = length;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setVehicleLicenseNumber(String vehicleLicenseNumber) {
        this.vehicleLicenseNumber = vehicleLicenseNumber;
    }
}
