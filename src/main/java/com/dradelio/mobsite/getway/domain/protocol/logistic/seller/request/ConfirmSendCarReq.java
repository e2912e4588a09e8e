/*
 * Request confirming dispatch for one order, naming the order id and the ids of the vehicles
 * assigned to it.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

public class ConfirmSendCarReq extends BaseReq{

	private Long id;//订单id
	/**
	 * A list, so several vehicles can be given for one order.
	 */
	private List<Long> vehicleIds;//车辆ID
	public Long getId() {
		return id;
	}
	public List<Long> getVehicleIds() {
		return vehicleIds;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setVehicleIds(List<Long> vehicleIds) {
		this.vehicleIds = vehicleIds;
	}
	
	
}
