/*
 * Registration response with a single result flag, chosen from five codes numbered 1 to 5. The
 * flag starts at RESULT_FLAG_SUCCESS, so a response that is never updated reports success.
 */
package com.dradelio.mobsite.getway.domain.protocol.register;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 用户注册
 * 
 */
public class UserRegisterResp extends BaseResp {
	/**
	 * 注册成功
	 */
	public static final int RESULT_FLAG_SUCCESS = 1;
	
	/**
	 * 注册失败
	 */
	public static final int RESULT_FLAG_FAILED = 2;
	
	/**
	 * 验证码错误
	 */
	public static final int RESULT_FLAG_VERICODE_WRONG = 3;
	
	/**
	 * 手机号已经注册
	 */
	public static final int RESULT_FLAG_PHONE_REGISTERED = 4;
	
	/**
	 * 用户名已经注册
	 */
	public static final Integer RESULT_FLAG_ACCOUNTNAME_REGISTERED = 5;
	
    /**
     * 结果标志
     */
    private Integer resultFlag = RESULT_FLAG_SUCCESS;

	public Integer getResultFlag() {
		return resultFlag;
	}

	/**
	 * The int constants autobox when passed here, so setResultFlag(RESULT_FLAG_FAILED) stores
	 * Integer 2. Null is also accepted.
	 */
	public void setResultFlag(Integer resultFlag) {
		this.resultFlag = resultFlag;
	}
	
}
