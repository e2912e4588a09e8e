/*
 * Response to a send request, carrying a passKey and the older sendCode result flag.
 */
package com.dradelio.mobsite.getway.domain.protocol.login;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class SendVeriCodeResp extends BaseResp {
	
	public static final Integer SEND_CODE_SUCCESS = 1; //短信发送成功
	public static final Integer SEND_CODE_ERROR = 2; //短信发送失败
	
	private String passKey;
	/**
	 * Starts as SEND_CODE_ERROR, so a response whose sender never sets it reports failure.
	 */
	@Deprecated
	private Integer sendCode = SEND_CODE_ERROR;

	public String getPassKey() {
		return passKey;
	}

	@Deprecated
	public Integer getSendCode() {
		return sendCode;
	}

	public void setPassKey(String passKey) {
		this.passKey = passKey;
	}

	public void setSendCode(Integer sendCode) {
		this.sendCode = sendCode;
	}
}
