package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.b.d;

import java.util.List;

public class LastAgentItemsRespBean extends d {

    /**
     * Stored as given without copying; null until set.
     */
    private List<AgentOrderProduct> agentOrderItems;

    public List<AgentOrderProduct> getAgentOrderItems() {
        return agentOrderItems;
    }

    public void setAgentOrderItems(List<AgentOrderProduct> agentOrderItems) {
        this.agentOrderItems = agentOrderItems;
    }
}
