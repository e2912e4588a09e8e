/*
 * Request carrying a mobile number and a verification code to check for it.
 */
package com.dradelio.mobsite.getway.domain.protocol.login;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class CheckVeriCodeReq extends BaseReq {

	private String mobile;
	private String veriCode;
	/**
	 * Defaults to 1, so a request never given setMsgType still carries a type.
	 */
	private Integer msgType = 1;

	public String getMobile() {
		return mobile;
	}

	public Integer getMsgType() {
		return msgType;
	}

	public String getVeriCode() {
		return veriCode;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMsgType(Integer msgType) {
		this.msgType = msgType;
	}

	public void setVeriCode(String veriCode) {
		this.veriCode = veriCode;
	}
}
