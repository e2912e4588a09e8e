/*
 * Response for an apply request; it adds no fields beyond those of BaseResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.supplyMsg;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class ApplyMsgResp extends BaseResp {

	public ApplyMsgResp() {
		super();
	}
}
