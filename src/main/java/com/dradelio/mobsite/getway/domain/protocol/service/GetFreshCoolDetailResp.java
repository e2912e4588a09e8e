/*
 * FreshCool detail reply: the BaseServiceResp fields plus a list of FreshCoolGoods.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.service.model.FreshCoolGoods;

import java.util.List;

public class GetFreshCoolDetailResp extends BaseServiceResp{
	private List<FreshCoolGoods> freshCoolGoods;

	public List<FreshCoolGoods> getFreshCoolGoods() {
		return freshCoolGoods;
	}

	/**
	 * Keeps the given list reference; null and empty lists are stored as they are.
	 */
	public void setFreshCoolGoods(List<FreshCoolGoods> freshCoolGoods) {
		this.freshCoolGoods = freshCoolGoods;
	}
}
