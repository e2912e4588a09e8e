/*
 * Request to change a consignee, carrying the new ConsigneeInfo. It has the same single field as
 * the add consignee request.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;

/**
 * 修改收货人request
 */
public class UpdateConsigneeReq extends BaseReq {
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
