/*
 * Paged response whose shops list holds QueryLogisticsResult entries, stored and returned as the
 * same List reference.
 */
package com.dradelio.mobsite.getway.domain.protocol.search;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;

import java.util.List;

public class SearchLogisticsShopResp extends BaseListResp{
	private List<QueryLogisticsResult> shops;

	public List<QueryLogisticsResult> getShops() {
		return shops;
	}

	public void setShops(List<QueryLogisticsResult> shops) {
		this.shops = shops;
	}
	
	

}
