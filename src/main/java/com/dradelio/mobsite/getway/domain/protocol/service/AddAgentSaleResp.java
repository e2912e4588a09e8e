/*
 * AddAgentSale reply; declares nothing beyond what BaseAddServiceResp already holds.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

public class AddAgentSaleResp extends BaseAddServiceResp {

}
