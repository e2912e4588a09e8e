/*
 * Reply to refusing a carrier, returning the shipper's name and street address on top of BaseResp.
 * Both are plain strings with no format checks here.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class RefuseCarrierResp extends BaseResp{

	private String shipperName;               //货主名称
    private String shipperAddressStreet;      //送货地址
	
	public String getShipperName() {
		return shipperName;
	}
	public String getShipperAddressStreet() {
		return shipperAddressStreet;
	}
	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}
	public void setShipperAddressStreet(String shipperAddressStreet) {
		this.shipperAddressStreet = shipperAddressStreet;
	}
	
}
