/*
 * Holds one vehicle together with its driver: model, size and load, driver contact, plate and
 * licence numbers. Values are stored exactly as set, with no parsing or validation, and
 * LogisticsOrderDetail keeps a list of these per order.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model;

import java.io.Serializable;

public class CompanyVehicle  implements Serializable {

	private Long id;

	/**
	 * modelId and modelName come as a pair but are set separately; neither setter updates the
	 * other.
	 */
	private Integer modelId;

	private String modelName;
	
	/**
	 * Length and carry weight are free text rather than numbers, so their unit and format are
	 * whatever the caller put in, and any arithmetic on them needs parsing first.
	 */
	private String length;
	
	private String carryWeight;

	private String driverName;

	private String phoneNum;

	private String plateNumber;

	/**
	 * The plate type is a boxed Byte with no allowed values defined in this class.
	 */
	private Byte plateNumberType;

	private String vehicleLicenseNumber;

	private String drivingLicenseNumber;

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
