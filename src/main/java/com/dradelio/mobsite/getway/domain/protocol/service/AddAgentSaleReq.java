/*
 * Request to add an AgentSale service order: the BaseAddServiceReq fields plus a list of
 * AgentSaleGoods.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.service.model.AgentSaleGoods;

import java.util.List;

public class AddAgentSaleReq extends BaseAddServiceReq {

	private List<AgentSaleGoods> agentSaleGoods;

	public List<AgentSaleGoods> getAgentSaleGoods() {
		return agentSaleGoods;
	}

	/**
	 * Keeps the given list reference, so later edits to that list show through the getter.
	 */
	public void setAgentSaleGoods(List<AgentSaleGoods> agentSaleGoods) {
		this.agentSaleGoods = agentSaleGoods;
	}

}
