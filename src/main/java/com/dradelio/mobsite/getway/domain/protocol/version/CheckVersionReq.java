/*
 * Version check request carrying the client's version code, system type and device type.
 */
package com.dradelio.mobsite.getway.domain.protocol.version;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 检查最新版本
 */
public class CheckVersionReq extends BaseReq {
	private String versionCode;// 版本号
	private String systemType;
	private Integer deviceType;

	/**
	 * Overrides BaseReq's getter so the device type comes from this class's own field, which
	 * setDeviceType fills.
	 */
	@Override
	public Integer getDeviceType() {
		return deviceType;
	}

	public String getSystemType() {
		return systemType;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}

	public void setSystemType(String systemType) {
		this.systemType = systemType;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

}
