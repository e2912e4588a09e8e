package com.dradelio.mobsite.getway.domain.protocol.detail;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.Goods;

import java.util.List;

/**
 * 商家商品列表返回消息
 */
public class GetShopProductResp extends BaseListResp {

    private List<Goods> products;

    public List<Goods> getProducts() {
        return products;
    }

    public void setProducts(List<Goods> products) {
        this.products = products;
    }
}
