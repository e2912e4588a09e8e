/*
 * Holds a driver's name, phone number and plate number as three strings with plain getters and
 * setters; nothing is validated, and fields that were never set stay null.
 */
package com.lanbedor.pnr.seller.beans;

public class TransInfoBean {
	private String driverName;
	private String phone;
	private String plateNumber;
	public String getDriverName() {
		return driverName;
	}
	public String getPhone() {
		return phone;
	}
	public String getPlateNumber() {
		return plateNumber;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}
	
}
