/*
 * Holds the identity values sent with a request: version, market and user ids, device type and id,
 * a secret key, request time and operating system version. Each one is exposed through a plain
 * getter and setter with no checks. Every field is a wrapper type, so a value that was never set
 * stays null rather than 0.
 */
package com.lanbedor.pnr.seller.beans;

public class Token {
	
	private String version; //:版本
	private Long marketId; //: 市场ID
	private Long userId; //:用户ID
	private Integer deviceType; //:打开此App的移动设备的类型
	private String deviceId; //:打开此App的移动设备的唯一标识
	private String secretkey;//:秘钥
	private Long requestTime;//:请求时间
	private String systemVersion;//:	手机操作系统版本
	
	public String getDeviceId() {
		return deviceId;
	}
	/**
	 * A caller that unboxes this to int must handle null when deviceType was never set.
	 */
	public Integer getDeviceType() {
		return deviceType;
	}
	public Long getMarketId() {
		return marketId;
	}
	public Long getRequestTime() {
		return requestTime;
	}
	public String getSecretkey() {
		return secretkey;
	}
	public String getSystemVersion() {
		return systemVersion;
	}
	public Long getUserId() {
		return userId;
	}
	public String getVersion() {
		return version;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}
	public void setMarketId(Long marketId) {
		this.marketId = marketId;
	}
	public void setRequestTime(Long requestTime) {
		this.requestTime = requestTime;
	}
	public void setSecretkey(String secretkey) {
		this.secretkey = secretkey;
	}
	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
}
