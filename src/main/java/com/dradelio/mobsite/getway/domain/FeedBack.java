/*
 * Models one feedback message from a mobile client: its text, device type and version, app
 * version, read status, market and user ids, account name and system type. A new instance starts
 * as type 1, the only type constant here, and as unread, so callers need set only the content and
 * sender details. Both defaults can still be overwritten, or set to null, through the setters.
 */
package com.dradelio.mobsite.getway.domain;

import com.dradelio.website.util.domain.BaseDomain;

public class FeedBack extends BaseDomain {
	
	/**
	 * These device codes are 1 for Android and 2 for iOS, unlike AppVersion, where 2 is Android
	 * and 3 is iOS.
	 */
	public static final Integer DEVICE_TYPE_ANDROID = 1;
	public static final Integer DEVICE_TYPE_IOS = 2;
	/**
	 * These are boxed Integer constants, so compare them with equals, because == on Integer
	 * compares references. The status field defaults to STATUS_UNREAD (2).
	 */
	public static final Integer STATUS_READED=1;
	public static final Integer STATUS_UNREAD = 2;
	/**
	 * Private, so code outside this class must use the literal 1, or read getType, to recognise
	 * ordinary feedback.
	 */
	private static final int TYPE_FEEDBACK = 1;
	
	private String content;//反馈内容
	private Integer deviceType;//设备类型
	private String deviceVersion;
	private Integer type=TYPE_FEEDBACK;//反馈类型 1 意见反馈
	private String appVersion;
	private Integer status=STATUS_UNREAD;
	private Long marketId;
	private Long userId;
	private String userAccountName;
	private String systemType;
	
	public String getAppVersion() {
		return appVersion;
	}
	public String getContent() {
		return content;
	}
	public Integer getDeviceType() {
		return deviceType;
	}
	public String getDeviceVersion() {
		return deviceVersion;
	}
	public Long getMarketId() {
		return marketId;
	}
	public Integer getStatus() {
		return status;
	}
	public String getSystemType() {
		return systemType;
	}
	public Integer getType() {
		return type;
	}
	public String getUserAccountName() {
		return userAccountName;
	}
	public Long getUserId() {
		return userId;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}
	public void setDeviceVersion(String deviceVersion) {
		this.deviceVersion = deviceVersion;
	}
	public void setMarketId(Long marketId) {
		this.marketId = marketId;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setSystemType(String systemType) {
		this.systemType = systemType;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public void setUserAccountName(String userAccountName) {
		this.userAccountName = userAccountName;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	@Override
	public String toString() {
		return "FeedBack [content=" + content + ", deviceType=" + deviceType
				+ ", deviceVersion=" + deviceVersion + ", type=" + type
				+ ", appVersion=" + appVersion + ", status=" + status
				+ ", marketId=" + marketId + ", userId=" + userId
				+ ", userAccountName=" + userAccountName + ", systemType="
				+ systemType + "]";
	}
	

	
	

}
