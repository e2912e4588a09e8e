/*
 * AgentBuy detail reply: the BaseServiceResp order fields plus the order's list of AgentBuyGoods.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.service.model.AgentBuyGoods;

import java.util.List;

public class GetAgentBuyDetailResp extends BaseServiceResp {
	
	private List<AgentBuyGoods> agentBuyGoodsList;

	public List<AgentBuyGoods> getAgentBuyGoodsList() {
		return agentBuyGoodsList;
	}

	/**
	 * Keeps the given list reference; no copy is made.
	 */
	public void setAgentBuyGoodsList(List<AgentBuyGoods> agentBuyGoodsList) {
		this.agentBuyGoodsList = agentBuyGoodsList;
	}
	
	
}
