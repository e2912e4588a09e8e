/*
 * Returns one page of BaseMsg entries on top of BaseListResp, together with two BaseTree lists,
 * categorys and provinces.
 */
package com.dradelio.mobsite.getway.domain.protocol.supplyMsg;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.protocol.supplyMsg.model.BaseMsg;

import java.util.List;

public class GetMsgListResp extends BaseListResp {

	/**
	 * All three lists start as null rather than empty, so callers must check for null before they
	 * iterate.
	 */
	private List<BaseTree> categorys;
	private List<BaseMsg> msgList;
	private List<BaseTree> provinces;

	public List<BaseTree> getCategorys() {
		return categorys;
	}
	public List<BaseMsg> getMsgList() {
		return msgList;
	}
	public List<BaseTree> getProvinces() {
		return provinces;
	}
	public void setCategorys(List<BaseTree> categorys) {
		this.categorys = categorys;
	}
	public void setMsgList(List<BaseMsg> msgList) {
		this.msgList = msgList;
	}
	public void setProvinces(List<BaseTree> provinces) {
		this.provinces = provinces;
	}


	public GetMsgListResp() {
		super();
	}
}
