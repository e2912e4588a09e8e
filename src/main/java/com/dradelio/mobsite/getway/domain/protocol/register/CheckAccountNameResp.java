/*
 * Response to an account-name check that carries one Integer status, set to STATUS_ACCOUNT_EXSIT
 * (1) or STATUS_ACCOUNT_NOT_EXSIT (2).
 */
package com.dradelio.mobsite.getway.domain.protocol.register;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 检查用户名可用返回结果
 * 
 */
public class CheckAccountNameResp extends BaseResp {
	/**
	 * 帐号不存在
	 */
	public static final Integer STATUS_ACCOUNT_NOT_EXSIT = 2;
	
	/**
	 * 帐号存在
	 */
	public static final Integer STATUS_ACCOUNT_EXSIT = 1;
    
    
	/**
	 * Null until setStatus runs, because it has no default.
	 */
	private Integer status;
	
	public Integer isStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
	
}
