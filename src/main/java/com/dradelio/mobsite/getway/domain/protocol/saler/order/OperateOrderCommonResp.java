/*
 * Generic operation response: the BaseResp fields plus one Integer resp, null until setResp is
 * called.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class OperateOrderCommonResp extends BaseResp{
	private Integer resp;

	public Integer getResp() {
		return resp;
	}

	public void setResp(Integer resp) {
		this.resp = resp;
	}
}
