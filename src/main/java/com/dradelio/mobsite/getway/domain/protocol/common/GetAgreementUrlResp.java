/*
 * Response that returns a single agreement URL string on top of the inherited response fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.common;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class GetAgreementUrlResp extends BaseResp {

	/**
	 * Null when unset. Nothing here checks the URL's format.
	 */
	private String agreementUrl; // 协议地址URL

	public String getAgreementUrl() {
		return agreementUrl;
	}

	public void setAgreementUrl(String agreementUrl) {
		this.agreementUrl = agreementUrl;
	}
}
