/*
 * Result of the batch purchase-order deletion. It reports a single code for the whole batch, not
 * one code per id.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class DeleteAgentOrderResp extends BaseResp {
	/**
	 * 0成功，1失败
	 */
	private Integer resp;

	public Integer getResp() {
		return resp;
	}

	public void setResp(Integer resp) {
		this.resp = resp;
	}


}
