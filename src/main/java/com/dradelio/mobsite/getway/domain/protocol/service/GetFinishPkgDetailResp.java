/*
 * FinishPkg detail reply: the BaseServiceResp fields plus a list of FinishPkgGoods.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.service.model.FinishPkgGoods;

import java.util.List;

public class GetFinishPkgDetailResp extends BaseServiceResp {
	
	private List<FinishPkgGoods> finishPkgGoods;

	public List<FinishPkgGoods> getFinishPkgGoods() {
		return finishPkgGoods;
	}

	/**
	 * Keeps the given list reference; null and empty lists are stored as they are.
	 */
	public void setFinishPkgGoods(List<FinishPkgGoods> finishPkgGoods) {
		this.finishPkgGoods = finishPkgGoods;
	}
	
}
