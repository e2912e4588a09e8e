/*
 * Extends the common supply-message request with a ship-from address id and an online time window,
 * given as begin and end values.
 */
package com.dradelio.mobsite.getway.domain.protocol.supplyMsg;

public class PreSaleMsgReq extends SupplyMsgBaseReq {
	
	/**
	 * The begin and end values are set on their own; nothing here checks that begin comes before
	 * end or that the unit is the same.
	 */
	private Long onLineTimeBegin;
	
	private Long onLineTimeEnd;
	
	private Long shipAddrId;

	public Long getOnLineTimeBegin() {
		return onLineTimeBegin;
	}

	public Long getOnLineTimeEnd() {
		return onLineTimeEnd;
	}

	public Long getShipAddrId() {
		return shipAddrId;
	}

	public void setOnLineTimeBegin(Long onLineTimeBegin) {
		this.onLineTimeBegin = onLineTimeBegin;
	}

	public void setOnLineTimeEnd(Long onLineTimeEnd) {
		this.onLineTimeEnd = onLineTimeEnd;
	}

	public void setShipAddrId(Long shipAddrId) {
		this.shipAddrId = shipAddrId;
	}
	
}
