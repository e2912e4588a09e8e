/*
 * Request to add a FinishPkg order: the BaseAddServiceReq fields plus a goodsList of
 * FinishPkgGoods, which the detail reply calls finishPkgGoods.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.service.model.FinishPkgGoods;

import java.util.List;

public class AddFinishPkgReq extends BaseAddServiceReq {

	private List<FinishPkgGoods> goodsList;

	public List<FinishPkgGoods> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<FinishPkgGoods> goodsList) {
		this.goodsList = goodsList;
	}

}
