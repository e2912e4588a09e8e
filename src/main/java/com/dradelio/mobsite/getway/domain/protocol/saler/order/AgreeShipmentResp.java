/*
 * Reply to the freight-acceptance request. resp is null until the handler sets it.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class AgreeShipmentResp extends BaseResp {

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
