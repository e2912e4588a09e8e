/*
 * Response to a phone-number check that carries one Integer flag, compared against CHECK_FLAG_OK
 * (1) or CHECK_FLAG_ERROR (2).
 */
package com.dradelio.mobsite.getway.domain.protocol.register;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 校验电话号码是否存在返回结果
 * 
 */
public class CheckMobileResp extends BaseResp {
	/**
	 * 校验结果OK
	 */
	public static final Integer CHECK_FLAG_OK = 1;
	
	/**
	 * 电话号码存在
	 */
	public static final Integer CHECK_FLAG_ERROR = 2;
    
    
	/**
	 * It has no default, so a response that is never given a flag returns null.
	 */
	private Integer checkFlag;

	public Integer getCheckFlag() {
		return checkFlag;
	}

	public void setCheckFlag(Integer checkFlag) {
		this.checkFlag = checkFlag;
	}
	
}
