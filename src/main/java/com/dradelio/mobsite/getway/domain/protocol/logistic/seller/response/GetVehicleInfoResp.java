/*
 * Reply for a single vehicle, wrapping one CompanyVehicle on top of BaseResp; the setter stores
 * the given reference.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyVehicle;

public class GetVehicleInfoResp extends BaseResp{

	private CompanyVehicle companyVehicle;

	public CompanyVehicle getCompanyVehicle() {
		return companyVehicle;
	}

	public void setCompanyVehicle(CompanyVehicle companyVehicle) {
		this.companyVehicle = companyVehicle;
	}
	
	
}
