/*
 * Request to add a CombineSale order: the BaseAddServiceReq fields plus a single CombineSaleGoods,
 * unlike the shown add requests that carry lists.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.service.model.CombineSaleGoods;

public class AddCombineSaleReq extends BaseAddServiceReq {

	private CombineSaleGoods combineSaleGoods;

	public CombineSaleGoods getCombineSaleGoods() {
		return combineSaleGoods;
	}

	public void setCombineSaleGoods(CombineSaleGoods combineSaleGoods) {
		this.combineSaleGoods = combineSaleGoods;
	}

}
