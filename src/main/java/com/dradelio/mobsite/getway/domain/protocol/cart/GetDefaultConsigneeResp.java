/*
 * Returns the user's default consignee as one ConsigneeInfo, stored as given and null until set.
 * Its shape matches the single consignee response.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;

/**
 * 获取默认收货人response
 */
public class GetDefaultConsigneeResp extends BaseResp {
    private ConsigneeInfo consigneeInfo;

	public ConsigneeInfo getConsigneeInfo() {
		return consigneeInfo;
	}

	public void setConsigneeInfo(ConsigneeInfo consigneeInfo) {
		this.consigneeInfo = consigneeInfo;
	}

    
    
}
