/*
 * Response to a code check, with the result in checkFlag and two constants naming its values.
 */
package com.dradelio.mobsite.getway.domain.protocol.login;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class CheckVeriCodeResp extends BaseResp {
	
	public static final Integer CHECK_FLAG_RIGHT = 1; //验证码正确
	public static final Integer CHECK_FLAG_WRONG = 2; //验证码错误
	
	/**
	 * Starts as CHECK_FLAG_RIGHT, so a response whose flag is never set reads as passed.
	 */
	@Deprecated
	private Integer checkFlag = CHECK_FLAG_RIGHT; //验证码验证结果（checkFlag==2 表明验证错误，其他情况表明验证通过）

	public Integer getCheckFlag() {
		return checkFlag;
	}

	public void setCheckFlag(Integer checkFlag) {
		this.checkFlag = checkFlag;
	}
}
