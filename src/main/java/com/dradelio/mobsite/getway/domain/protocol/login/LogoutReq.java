/*
 * Logout request that adds a single registerNo string to BaseReq; it stays null unless
 * setRegisterNo is called.
 */
package com.dradelio.mobsite.getway.domain.protocol.login;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class LogoutReq extends BaseReq {
	
	private String registerNo;

	public String getRegisterNo() {
		return registerNo;
	}

	public void setRegisterNo(String registerNo) {
		this.registerNo = registerNo;
	}
	
}
