/*
 * Holds one vehicle tied to a shop: its model, its size and load figures, plate and licence
 * numbers, an authentication status and two timestamps. It is a plain bean whose fields are read
 * and written only through getters and setters, with no checks. Each field starts as null.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop.model;

public class VehicleInfo {
	/**
	 * No value range or meaning is defined here for this status code.
	 */
	private Integer authStatus;
	/**
	 * Stored as a Float, while VehicleQuery uses Double, so comparing the two widens this value;
	 * for example 2.5f widens to exactly 2.5, but 0.1f becomes about 0.10000000149.
	 */
	private Float carryWeight;
	/**
	 * Both dates are held as Long values, and no unit or time zone is fixed here; createDate and
	 * updateDate are set on their own, with no ordering check.
	 */
	private Long createDate;
	/**
	 * The driving licence number and the vehicle licence number are separate, unchecked strings;
	 * do not mix them up when mapping.
	 */
	private String drivingLicenseNumber;
	private Long id;
	private Float length;
	/**
	 * modelId and modelName are separate fields, and nothing keeps them in agreement.
	 */
	private Long modelId;
	private String modelName;
	private String plateNumber;
	private Long shopId;
	private Long updateDate;
	private String vehicleLicenseNumber;

	public Integer getAuthStatus() {
		return authStatus;
	}

	public Float getCarryWeight() {
		return carryWeight;
	}

	public Long getCreateDate() {
		return createDate;
	}

	public String getDrivingLicenseNumber() {
		return drivingLicenseNumber;
	}

	public Long getId() {
		return id;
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

	public Long getUpdateDate() {
		return updateDate;
	}

	public String getVehicleLicenseNumber() {
		return vehicleLicenseNumber;
	}

	public void setAuthStatus(Integer authStatus) {
		this.authStatus = authStatus;
	}

	public void setCarryWeight(Float carryWeight) {
		this.carryWeight = carryWeight;
	}

	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}

	public void setDrivingLicenseNumber(String drivingLicenseNumber) {
		this.drivingLicenseNumber = drivingLicenseNumber;
	}

	public void setId(Long id) {
		this.id = id;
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

	public void setUpdateDate(Long updateDate) {
		this.updateDate = updateDate;
	}

	public void setVehicleLicenseNumber(String vehicleLicenseNumber) {
		this.vehicleLicenseNumber = vehicleLicenseNumber;
	}

}
