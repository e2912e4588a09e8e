/*
 * Carries the client details reported for one device: a record id, the owning user id and account
 * name, a device identifier, operating system, system version and vendor, screen, brand and phone
 * number. Every field is a nullable String or Long set through plain setters, and nothing checks
 * formats or lengths. The class declares its own private id, which hides the id field that
 * RegisterNoMapper reads from BaseDomain, so getId and setId reach only this class's copy.
 */
package com.dradelio.mobsite.getway.domain;

import com.dradelio.website.util.domain.BaseDomain;

public class DeviceInfo extends BaseDomain {

	private Long id;
	private Long userId;
	private String accountName;
	private String deviceId;
	private String deviceSystem;
	private String systemVersion;
	private String systemVendor;
	private String deviceScreen;
	/**
	 * Spelled deviceBarand here and in its getter and setter, so anything that maps by property
	 * name must use this spelling.
	 */
	private String deviceBarand;
	private String deviceMsisdn;
	
	public String getAccountName() {
		return accountName;
	}
	public String getDeviceBarand() {
		return deviceBarand;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public String getDeviceMsisdn() {
		return deviceMsisdn;
	}
	public String getDeviceScreen() {
		return deviceScreen;
	}
	public String getDeviceSystem() {
		return deviceSystem;
	}
	public Long getId() {
		return id;
	}
	public String getSystemVendor() {
		return systemVendor;
	}
	public String getSystemVersion() {
		return systemVersion;
	}
	public Long getUserId() {
		return userId;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public void setDeviceBarand(String deviceBarand) {
		this.deviceBarand = deviceBarand;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setDeviceMsisdn(String deviceMsisdn) {
		this.deviceMsisdn = deviceMsisdn;
	}
	public void setDeviceScreen(String deviceScreen) {
		this.deviceScreen = deviceScreen;
	}
	public void setDeviceSystem(String deviceSystem) {
		this.deviceSystem = deviceSystem;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setSystemVendor(String systemVendor) {
		this.systemVendor = systemVendor;
	}
	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	/**
	 * Prints every field declared in this class, including its own id, but none of the BaseDomain
	 * fields.
	 */
	@Override
	public String toString() {
		return "DeviceInfo [id=" + id + ", userId=" + userId + ", accountName="
				+ accountName + ", deviceId=" + deviceId + ", deviceSystem="
				+ deviceSystem + ", systemVersion=" + systemVersion
				+ ", systemVendor=" + systemVendor + ", deviceScreen="
				+ deviceScreen + ", deviceBarand=" + deviceBarand
				+ ", deviceMsisdn=" + deviceMsisdn + "]";
	}
	
	
}
