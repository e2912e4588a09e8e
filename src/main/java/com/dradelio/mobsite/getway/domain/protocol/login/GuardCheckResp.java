/*
 * Response that adds a single account state code to what BaseResp carries.
 */
package com.dradelio.mobsite.getway.domain.protocol.login;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class GuardCheckResp extends BaseResp {

	private Integer accountState;

	public Integer getAccountState() {
		return accountState;
	}

	public void setAccountState(Integer accountState) {
		this.accountState = accountState;
	}
}
