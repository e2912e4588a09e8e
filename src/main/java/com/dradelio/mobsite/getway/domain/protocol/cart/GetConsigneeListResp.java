/*
 * Returns the current user's consignees as a list of ConsigneeInfo, the type the single and
 * default responses carry.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;

import java.util.List;

/**
 * 查询当前用户收货人列表response
 */
public class GetConsigneeListResp extends BaseResp {
    /**
     * 收货人信息列表
     */
    private List<ConsigneeInfo> consigneeInfos;

    public List<ConsigneeInfo> getConsigneeInfos() {
        return consigneeInfos;
    }

    /**
     * Keeps the given list reference without copying it.
     */
    public void setConsigneeInfos(List<ConsigneeInfo> consigneeInfos) {
        this.consigneeInfos = consigneeInfos;
    }
}
