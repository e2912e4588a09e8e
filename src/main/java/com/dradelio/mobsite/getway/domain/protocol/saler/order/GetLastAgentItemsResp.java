/*
 * Returns a list of AgentOrderProduct items, the same item type that AuditQuoteReq carries in its
 * agentOrderItems.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

import java.util.List;

public class GetLastAgentItemsResp extends BaseResp {
	/**
	 * 商品信息
	 */
	private List<AgentOrderProduct> agentOrderItems;

	public List<AgentOrderProduct> getAgentOrderItems() {
		return agentOrderItems;
	}

	/**
	 * The list is stored as given, so null and empty are both possible.
	 */
	public void setAgentOrderItems(List<AgentOrderProduct> agentOrderItems) {
		this.agentOrderItems = agentOrderItems;
	}
	
	
}
