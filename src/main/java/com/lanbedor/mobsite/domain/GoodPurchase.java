/*
 * Serializable holder that keeps an AgentOrder and an Order side by side. Either may be null, and
 * nothing here links the two beyond sharing this object.
 */
package com.lanbedor.mobsite.domain;

import com.dradelio.mobsite.getway.domain.protocol.AgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.Order;

import java.io.Serializable;

public class GoodPurchase implements Serializable {
	private AgentOrder agentOrder;
	private Order goodOrder;

	public AgentOrder getAgentOrder() {
		return agentOrder;
	}

	public Order getGoodOrder() {
		return goodOrder;
	}

	public void setAgentOrder(AgentOrder agentOrder) {
		this.agentOrder = agentOrder;
	}

	public void setGoodOrder(Order goodOrder) {
		this.goodOrder = goodOrder;
	}

}
