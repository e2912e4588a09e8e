/*
 * Request for a logistics shop search over BaseReq that bundles a LogisticQuery under lineQuery
 * and a VehicleQuery. Both are null until set, and the class does not require either one.
 */
package com.dradelio.mobsite.getway.domain.protocol.search;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.LogisticQuery;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.VehicleQuery;

public class SearchLogisticsShopReq extends BaseReq {
	private LogisticQuery lineQuery;
	private VehicleQuery vehicleQuery;
	public LogisticQuery getLineQuery() {
		return lineQuery;
	}
	public VehicleQuery getVehicleQuery() {
		return vehicleQuery;
	}
	public void setLineQuery(LogisticQuery lineQuery) {
		this.lineQuery = lineQuery;
	}
	public void setVehicleQuery(VehicleQuery vehicleQuery) {
		this.vehicleQuery = vehicleQuery;
	}
	

}
