package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer;

import java.io.Serializable;

/**
 * 承运车辆
 */
public class VehicleInfo implements Serializable {

    private Long id;

    private Float carryWeight;

    private Float length;

    private String modelName;

    private String plateNumber;

    private String driverName;

    private String phoneNum;

    public Long getId() {
        return id;
    }

    public Float getCarryWeight() {
        return carryWeight;
    }

    public Float getLength() {
        return length;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
