/*
 * Response to a refused quote: the BaseResp fields plus an Integer resp, null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class RefuseQuoteResp extends BaseResp{
	
	private Integer resp;

	public Integer getResp() {
		return resp;
	}

	public void setResp(Integer resp) {
		this.resp = resp;
	}
}
