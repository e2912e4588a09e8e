/*
 * Holds one app release record on top of the shared BaseDomain fields: device type code, version
 * name and numeric code, download URL, description, status, patch and force flags, and creator id.
 * It is a plain mutable bean with no checks, so any Integer, including null, can be stored in the
 * code and flag fields.
 */
package com.dradelio.mobsite.getway.domain;

import com.dradelio.website.util.domain.BaseDomain;

public class AppVersion extends BaseDomain {
	
    /**
     * Codes for deviceType are 1 for all devices, 2 for Android and 3 for iOS. FeedBack numbers
     * its device types differently (1 Android, 2 iOS), so values must not be copied between the
     * two classes.
     */
    public static final int DEVICE_ALL = 1;
    public static final int DEVICE_ANDROID = 2;
    public static final int DEVICE_IOS = 3;
	
	private Integer deviceType;
	private String appVersion;
	private Integer versionCode;
	private String appUrl;
	private String description;
	private Integer status;
	private Integer patchFlag;
	private Integer forceFlag;
	private Long creatorId;
	
	
	public String getAppUrl() {
		return appUrl;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public Long getCreatorId() {
		return creatorId;
	}
	public String getDescription() {
		return description;
	}
	public Integer getDeviceType() {
		return deviceType;
	}
	public Integer getForceFlag() {
		return forceFlag;
	}
	public Integer getPatchFlag() {
		return patchFlag;
	}
	public Integer getStatus() {
		return status;
	}
	public Integer getVersionCode() {
		return versionCode;
	}
	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public void setCreatorId(Long creatorId) {
		this.creatorId = creatorId;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}
	public void setForceFlag(Integer forceFlag) {
		this.forceFlag = forceFlag;
	}
	public void setPatchFlag(Integer patchFlag) {
		this.patchFlag = patchFlag;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setVersionCode(Integer versionCode) {
		this.versionCode = versionCode;
	}
	/**
	 * Lists most fields but leaves out versionCode and patchFlag, and prints null for any field
	 * that is unset.
	 */
	@Override
	public String toString() {
		return "AppVersion [deviceType=" + deviceType + ", appVersion="
				+ appVersion + ", appUrl=" + appUrl + ", description="
				+ description + ", status=" + status + ", forceFlag="
				+ forceFlag + ", creatorId=" + creatorId + "]";
	}
	
	

}
