/*
 * Response bean that adds a list of agent order products to the fields inherited from
 * BaseResponse; the setter keeps the given list reference.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.util.List;

public class LastAgentItemsRespBean extends BaseResponse {

    private List<AgentOrderProduct> agentOrderItems;

    public List<AgentOrderProduct> getAgentOrderItems() {
        return agentOrderItems;
    }

    public void setAgentOrderItems(List<AgentOrderProduct> agentOrderItems) {
        this.agentOrderItems = agentOrderItems;
    }
}
