/*
 * Plain holder for a guardId; OperateOutOrderCommonReq extends it to add batch fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

public class GuardOperateCommonReq {
	private Long guardId;

	public Long getGuardId() {
		return guardId;
	}

	public void setGuardId(Long guardId) {
		this.guardId = guardId;
	}
}
