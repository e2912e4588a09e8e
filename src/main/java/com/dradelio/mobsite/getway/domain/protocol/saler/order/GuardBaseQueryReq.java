/*
 * Extends BaseQuery with one guardId, which is carried alongside the inherited query fields; there
 * is no logic.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.website.util.dao.BaseQuery;

public class GuardBaseQueryReq extends BaseQuery{
	private Long guardId;

	public Long getGuardId() {
		return guardId;
	}

	public void setGuardId(Long guardId) {
		this.guardId = guardId;
	}
	
	
}
