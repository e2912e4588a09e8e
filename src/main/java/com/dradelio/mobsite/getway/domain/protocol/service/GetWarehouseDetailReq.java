/*
 * Warehouse detail query; adds nothing to BaseServiceReq.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

public class GetWarehouseDetailReq extends BaseServiceReq {
	
	
}
