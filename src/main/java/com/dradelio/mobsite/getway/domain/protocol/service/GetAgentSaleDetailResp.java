/*
 * AgentSale detail reply: the BaseServiceResp fields plus one AgentSaleGoods, while
 * AddAgentSaleReq sends a list of them.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.service.model.AgentSaleGoods;

public class GetAgentSaleDetailResp extends BaseServiceResp {
	
	private AgentSaleGoods agentSaleGoods;

	public AgentSaleGoods getAgentSaleGoods() {
		return agentSaleGoods;
	}

	public void setAgentSaleGoods(AgentSaleGoods agentSaleGoods) {
		this.agentSaleGoods = agentSaleGoods;
	}
	
	
}
