/*
 * Request to add an AgentBuy service order: the order, pick-up, remark and consignee fields of
 * BaseAddServiceReq plus a list of AgentBuyGoods.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.service.model.AgentBuyGoods;

import java.util.List;

public class AddAgentBuyReq extends BaseAddServiceReq {

	private List<AgentBuyGoods> agentBuyGoods;

	public List<AgentBuyGoods> getAgentBuyGoods() {
		return agentBuyGoods;
	}

	/**
	 * Stores the caller's list reference as given, with no copy and no size check.
	 */
	public void setAgentBuyGoods(List<AgentBuyGoods> agentBuyGoods) {
		this.agentBuyGoods = agentBuyGoods;
	}

}
