package com.dradelio.mobsite.getway.domain.protocol;

import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

/**
 * A订单构造
 *
 */
public class AgentOrder extends BaseAgentOrder {
    
}
