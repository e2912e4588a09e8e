/*
 * Record describing one upgrade package between a source version and a target version: the source,
 * target and patch package URLs, their ids and names, a force flag, device type, MD5 and
 * description, plus the id, created, modified and yn fields inherited from BaseDomain. It carries
 * no logic beyond accessors and toString.
 */
package com.dradelio.mobsite.getway.domain.protocol.version.model;

import com.dradelio.website.util.domain.BaseDomain;

public class AppPatch extends BaseDomain {
	/**
	 * Values for forceFlag; here 2 means not forced, while CheckVersionResp uses 2 for an optional
	 * upgrade and 0 for none, so a value copied between the two needs mapping.
	 */
	public static final Integer FORCE_YES = 1;
	public static final Integer FORCE_NO = 2;

	/**
	 * Values for deviceType; DEVICE_ALL (1) stands for every device, separate from the
	 * single-platform values 2 and 3.
	 */
	public static final Integer DEVICE_ALL = 1;// 所有设备
	public static final Integer DEVICE_ANDROID = 2;// 安卓手机端
	public static final Integer DEVICE_IOS = 3;// 苹果手机端

	private String sourceUrl;// 原包的cdn地址;
	private String desUrl;// 目标包的cdn地址
	private String patchUrl;// 增量包的cdn地址
	/**
	 * versionSource fields describe the version upgraded from and versionDes fields the one
	 * upgraded to, each as a numeric id and a name.
	 */
	private Long versionDesId;// 版本licid版本号
	private String versionDesNo;// 版本licid名称
	private Long versionSourceId;// 源版本
	private String versionSourceNo;// 源版本名称
	private Integer forceFlag;// 是否强制升级1,是 2否
	private Integer deviceType;// 设备类型
	private String systemType;// 字符串描述
	private Long creatorId;// 创建人id
	/**
	 * Holds the package MD5 as a string; the class does not compute or check it.
	 */
	private String md5;//包的md5值
	private String description;//描述
	private String versionName;

	public AppPatch() {
		super();
	}

	public Long getCreatorId() {
		return creatorId;
	}

	public String getDesUrl() {
		return desUrl;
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

	public String getMd5() {
		return md5;
	}

	public String getPatchUrl() {
		return patchUrl;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public String getSystemType() {
		return systemType;
	}

	public Long getVersionDesId() {
		return versionDesId;
	}

	public String getVersionDesNo() {
		return versionDesNo;
	}

	public String getVersionName() {
		return versionName;
	}

	public Long getVersionSourceId() {
		return versionSourceId;
	}

	public String getVersionSourceNo() {
		return versionSourceNo;
	}

	public void setCreatorId(Long creatorId) {
		this.creatorId = creatorId;
	}

	public void setDesUrl(String desUrl) {
		this.desUrl = desUrl;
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

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setPatchUrl(String patchUrl) {
		this.patchUrl = patchUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public void setSystemType(String systemType) {
		this.systemType = systemType;
	}

	public void setVersionDesId(Long versionDesId) {
		this.versionDesId = versionDesId;
	}

	public void setVersionDesNo(String versionDesNo) {
		this.versionDesNo = versionDesNo;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setVersionSourceId(Long versionSourceId) {
		this.versionSourceId = versionSourceId;
	}

	public void setVersionSourceNo(String versionSourceNo) {
		this.versionSourceNo = versionSourceNo;
	}

	/**
	 * Prints the inherited id, created, modified and yn values besides the patch fields; md5,
	 * description and versionName are not included.
	 */
	@Override
	public String toString() {
		return "AppVersion [sourceUrl=" + sourceUrl + ", desUrl=" + desUrl + ", patchUrl=" + patchUrl
				+ ", versionDesId=" + versionDesId + ", versionDesNo=" + versionDesNo + ", versionSourceId="
				+ versionSourceId + ", versionSourceNo=" + versionSourceNo + ", forceFlag=" + forceFlag + ", deviceType="
				+ deviceType + ", systemType=" + systemType + ", creatorId=" + creatorId + ", id=" + id + ", created="
				+ created + ", modified=" + modified + ", yn=" + yn + "]";
	}

}
