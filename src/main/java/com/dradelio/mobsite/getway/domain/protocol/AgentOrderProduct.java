package com.dradelio.mobsite.getway.domain.protocol;

/**
 * 代运营订单的商品: the seller beans' AgentOrderProduct under the protocol's name.
 */
public class AgentOrderProduct extends com.lanbedor.pnr.seller.beans.AgentOrderProduct {
}
