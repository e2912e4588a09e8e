/*
 * Request bean that names which agreement type to fetch, as a nullable Integer, on top of
 * BaseRequest's fields.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

public class GetAgreementReqBean extends BaseRequest {
	private Integer agreementType;

	public Integer getAgreementType() {
		return agreementType;
	}

	public void setAgreementType(Integer agreementType) {
		this.agreementType = agreementType;
	}
}
