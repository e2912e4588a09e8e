/*
 * Result of the purchase-order audit. The resp code stays null until it is set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class AuditQuoteResp extends BaseResp {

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
