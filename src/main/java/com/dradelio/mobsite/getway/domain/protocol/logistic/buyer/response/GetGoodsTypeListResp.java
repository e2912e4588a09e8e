/*
 * Returns the available goods types as one list. The getter hands back the same list reference the
 * setter stored, or null if it was never set.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.GoodsType;

import java.util.List;

/**
 * 货物类型列表返回消息
 */
public class GetGoodsTypeListResp extends BaseResp {

    private List<GoodsType> goodsTypes;

    public List<GoodsType> getGoodsTypes() {
        return goodsTypes;
    }

    public void setGoodsTypes(List<GoodsType> goodsTypes) {
        this.goodsTypes = goodsTypes;
    }
}
