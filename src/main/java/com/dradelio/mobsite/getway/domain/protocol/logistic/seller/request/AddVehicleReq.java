/*
 * Request body for one vehicle and its driver: plate, licence numbers, model, load, length and
 * phone number. It extends BaseReq and only holds values. UpdateVehicleReq reuses it whole by
 * subclassing, so a field added here also appears in update requests.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class AddVehicleReq extends BaseReq{

	/**
	 * Id is the only field not describing the vehicle itself; UpdateVehicleReq inherits it with
	 * the rest, since it declares no fields of its own.
	 */
	private Long id;
    private String driverName;//司机姓名
    
    /**
     * Weight and length are carried as strings, so no number format or unit is enforced in this
     * class.
     */
    private String carryWeight;//载重量
    private String length;//翼长
    private String modelName;//车型名称
    private Integer modelId;//车型ID
    private String phoneNum;//司机手机号码
    
    
    private String plateNumber;//车牌号
    /**
     * Byte wrapper, so null means no type was sent; the code for each plate colour is not defined
     * here.
     */
    private Byte plateNumberType;//车牌类型（绿/蓝/黄/黑）
    
    private String drivingLicenseNumber;//驾照号码
    private String vehicleLicenseNumber;//行驶证号码
	public String getCarryWeight() {
		return carryWeight;
	}
	public String getDriverName() {
		return driverName;
	}
	public String getDrivingLicenseNumber() {
		return drivingLicenseNumber;
	}
	public Long getId() {
		return id;
	}
	public String getLength() {
		return length;
	}
	public Integer getModelId() {
		return modelId;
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
	public Byte getPlateNumberType() {
		return plateNumberType;
	}
	public String getVehicleLicenseNumber() {
		return vehicleLicenseNumber;
	}
	public void setCarryWeight(String carryWeight) {
		this.carryWeight = carryWeight;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public void setDrivingLicenseNumber(String drivingLicenseNumber) {
		this.drivingLicenseNumber = drivingLicenseNumber;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setLength(String length) {
		this.length = length;
	}
	public void setModelId(Integer modelId) {
		this.modelId = modelId;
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
	public void setPlateNumberType(Byte plateNumberType) {
		this.plateNumberType = plateNumberType;
	}
	public void setVehicleLicenseNumber(String vehicleLicenseNumber) {
		this.vehicleLicenseNumber = vehicleLicenseNumber;
	}
    
    
    
   
}
