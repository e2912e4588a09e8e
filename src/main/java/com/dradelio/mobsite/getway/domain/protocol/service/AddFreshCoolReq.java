/*
 * Request to add a FreshCool order: the BaseAddServiceReq fields plus a goodsList of
 * FreshCoolGoods, which the detail reply calls freshCoolGoods.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.service.model.FreshCoolGoods;

import java.util.List;

public class AddFreshCoolReq extends BaseAddServiceReq {

	private List<FreshCoolGoods> goodsList;

	public List<FreshCoolGoods> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<FreshCoolGoods> goodsList) {
		this.goodsList = goodsList;
	}

}
