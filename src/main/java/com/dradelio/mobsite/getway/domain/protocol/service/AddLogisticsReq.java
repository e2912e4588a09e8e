/*
 * Request to add a Logistics order: the BaseAddServiceReq fields plus a goodsList of
 * LogisticsGoods, which the detail reply calls logisticsGoods.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.service.model.LogisticsGoods;

import java.util.List;

public class AddLogisticsReq extends BaseAddServiceReq {

	private List<LogisticsGoods> goodsList;

	public List<LogisticsGoods> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<LogisticsGoods> goodsList) {
		this.goodsList = goodsList;
	}

}
