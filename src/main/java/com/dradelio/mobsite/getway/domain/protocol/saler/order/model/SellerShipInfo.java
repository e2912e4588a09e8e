/*
 * Plain holder for shipping details: a driver name, phone and plate number, all strings with no
 * validation or formatting, each null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order.model;

public class SellerShipInfo {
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
