/*
 * Request to add a consignee, carrying one ConsigneeInfo, the same type the update request carries
 * and the single, default and list responses return.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;

/**
 * 添加收货人request
 *
 */
public class AddConsigneeReq extends BaseReq {
    /**
     * 收货人信息
     */
    private ConsigneeInfo consigneeInfo;

    public ConsigneeInfo getConsigneeInfo() {
        return consigneeInfo;
    }

    public void setConsigneeInfo(ConsigneeInfo consigneeInfo) {
        this.consigneeInfo = consigneeInfo;
    }
}
