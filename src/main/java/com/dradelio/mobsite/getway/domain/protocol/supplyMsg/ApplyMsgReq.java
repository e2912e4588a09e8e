/*
 * Adds a producing-area id to the common supply-message fields it inherits from SupplyMsgBaseReq.
 */
package com.dradelio.mobsite.getway.domain.protocol.supplyMsg;

public class ApplyMsgReq extends SupplyMsgBaseReq {
	
	private Long producingAreaId;

	public Long getProducingAreaId() {
		return producingAreaId;
	}

	public void setProducingAreaId(Long producingAreaId) {
		this.producingAreaId = producingAreaId;
	}

}
