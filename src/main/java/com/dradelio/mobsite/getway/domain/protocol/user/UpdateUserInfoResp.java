/*
 * Response for the user info update, adding only a result flag to BaseResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 修改用户基础信息
 * 
 */
public class UpdateUserInfoResp extends BaseResp {
	/*
	 * 结果标示： 1成功 2失败
	 */
	public static final Integer RESULT_FLAG_SUCCESS = 1;
	public static final Integer RESULT_FLAG_FAILED = 2;
	/**
	 * Starts as RESULT_FLAG_SUCCESS (1), so a response whose flag is never set reports success.
	 */
	@Deprecated
	private Integer resultFlag = RESULT_FLAG_SUCCESS;

	public Integer getResultFlag() {
		return resultFlag;
	}

	public void setResultFlag(Integer resultFlag) {
		this.resultFlag = resultFlag;
	}

}
