/*
 * Has the same shape as ApplyMsgReq, adding a producing-area id, but it is a separate type.
 */
package com.dradelio.mobsite.getway.domain.protocol.supplyMsg;

public class WantBuyMsgReq extends SupplyMsgBaseReq {
	
	private Long producingAreaId;

	public Long getProducingAreaId() {
		return producingAreaId;
	}

	public void setProducingAreaId(Long producingAreaId) {
		this.producingAreaId = producingAreaId;
	}

}
