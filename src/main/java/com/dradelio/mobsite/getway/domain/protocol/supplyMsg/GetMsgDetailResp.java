/*
 * Wraps one MsgDetail in a BaseResp; the detail stays null until setDetail is called.
 */
package com.dradelio.mobsite.getway.domain.protocol.supplyMsg;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.supplyMsg.model.MsgDetail;

public class GetMsgDetailResp  extends BaseResp {

	private MsgDetail detail;

	public MsgDetail getDetail() {
		return detail;
	}

	public void setDetail(MsgDetail detail) {
		this.detail = detail;
	}

	public GetMsgDetailResp() {
		super();
	}
}
