/*
 * CombineSale detail reply: the BaseServiceResp fields plus a list of CombineSaleGoods, whereas
 * AddCombineSaleReq carries one CombineSaleGoods.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.service.model.CombineSaleGoods;

import java.util.List;

public class GetCombineSaleDetailResp extends BaseServiceResp {
	
	private List<CombineSaleGoods> combineSaleGoods;

	public List<CombineSaleGoods> getCombineSaleGoods() {
		return combineSaleGoods;
	}

	/**
	 * Stores the list reference itself, so the caller's later edits show here.
	 */
	public void setCombineSaleGoods(List<CombineSaleGoods> combineSaleGoods) {
		this.combineSaleGoods = combineSaleGoods;
	}
	
	

}
