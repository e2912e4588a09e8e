/*
 * Plain holder for one vehicle: plate, driver phone, escort phone, length, load capacity and
 * model, with getters and setters that store values unchanged.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop.model;

public class CarInfo {

	/**
	 * Plate and phone numbers are Strings, so leading zeros and separator characters are kept as
	 * given.
	 */
	private String carNumber;///车牌号
	private String driverNumber;///司机电话
	private String travalNumber;///跟车电话
	/**
	 * Length and capacity are whole-number Integers; no unit is fixed here, and null means unset.
	 */
	private Integer carLength;///车长
	private Integer carLoadCapacity;///载重
	private String carShape;///car 的型号


	public Integer getCarLength() {
		return carLength;
	}

	public Integer getCarLoadCapacity() {
		return carLoadCapacity;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public String getCarShape() {
		return carShape;
	}

	public String getDriverNumber() {
		return driverNumber;
	}

	public String getTravalNumber() {
		return travalNumber;
	}

	public void setCarLength(Integer carLength) {
		this.carLength = carLength;
	}

	public void setCarLoadCapacity(Integer carLoadCapacity) {
		this.carLoadCapacity = carLoadCapacity;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public void setCarShape(String carShape) {
		this.carShape = carShape;
	}

	public void setDriverNumber(String driverNumber) {
		this.driverNumber = driverNumber;
	}

	public void setTravalNumber(String travalNumber) {
		this.travalNumber = travalNumber;
	}
	
	
}
