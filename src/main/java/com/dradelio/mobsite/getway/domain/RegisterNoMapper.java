/*
 * Links a user id to a registration number, together with a system flag and a device type.
 * SYS_FLAG_JPUSH, with value 1, is the only sysFlag value defined here.
 */
package com.dradelio.mobsite.getway.domain;

import com.dradelio.website.util.domain.BaseDomain;

public class RegisterNoMapper extends BaseDomain {

	public static final Integer SYS_FLAG_JPUSH = 1;
	
	
	/**
	 * Named userid in lower case, so its accessors are getUserid and setUserid rather than
	 * getUserId as in the other classes here.
	 */
	private Long userid;
	private String registerNo;
	private Integer sysFlag;
	private Integer deviceType;
	
	public Integer getDeviceType() {
		return deviceType;
	}
	public String getRegisterNo() {
		return registerNo;
	}
	public Integer getSysFlag() {
		return sysFlag;
	}
	public Long getUserid() {
		return userid;
	}
	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}
	public void setRegisterNo(String registerNo) {
		this.registerNo = registerNo;
	}
	public void setSysFlag(Integer sysFlag) {
		this.sysFlag = sysFlag;
	}
	public void setUserid(Long userid) {
		this.userid = userid;
	}
	/**
	 * Also prints id, yn, created and modified, which this class does not declare and so reads
	 * from BaseDomain. StringBuffer appends unset values as null.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("RegisterNoMapper [");
		sb.append("id = ").append(id);
		sb.append(", userid = ").append(userid);
		sb.append(", registerNo = ").append(registerNo);
		sb.append(", sysFlag = ").append(sysFlag);
		sb.append(", deviceType = ").append(deviceType);
		sb.append(", yn = ").append(yn);
		sb.append(", created = ").append(created);
		sb.append(", modified = ").append(modified);
		sb.append("]");
		
		return sb.toString();
	}
	
	
}
