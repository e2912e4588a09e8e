/*
 * Request that names which agreement to fetch through a numeric agreementType, on top of the
 * inherited request fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.common;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetAgreementUrlReq extends BaseReq {
	/**
	 * Boxed, so null is possible when the client omits it.
	 */
	private Integer agreementType;

	public Integer getAgreementType() {
		return agreementType;
	}

	public void setAgreementType(Integer agreementType) {
		this.agreementType = agreementType;
	}
}
