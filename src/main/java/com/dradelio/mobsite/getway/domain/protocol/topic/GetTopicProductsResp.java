/*
 * Returns a topic's products as a list of Goods. The list is stored and returned by reference.
 */
package com.dradelio.mobsite.getway.domain.protocol.topic;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.Goods;

import java.util.List;

/**
 * 专题商品返回消息
 */
public class GetTopicProductsResp extends BaseResp {

    private List<Goods> products;

    public List<Goods> getProducts() {
        return products;
    }

    public void setProducts(List<Goods> products) {
        this.products = products;
    }
}
