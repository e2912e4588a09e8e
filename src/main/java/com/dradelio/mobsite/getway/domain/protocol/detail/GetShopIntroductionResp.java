/*
 * Wraps one ShopIntroduction in a BaseResp for the shop introduction response; the field is null
 * until setShopIntroduction stores a value, and the getter returns that same reference.
 */
package com.dradelio.mobsite.getway.domain.protocol.detail;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.ShopIntroduction;

/**
 * 获取店铺详情-店铺简介请求响应消息
 */
public class GetShopIntroductionResp extends BaseResp {
    private ShopIntroduction shopIntroduction;

    public ShopIntroduction getShopIntroduction() {
        return shopIntroduction;
    }

    public void setShopIntroduction(ShopIntroduction shopIntroduction) {
        this.shopIntroduction = shopIntroduction;
    }

}
