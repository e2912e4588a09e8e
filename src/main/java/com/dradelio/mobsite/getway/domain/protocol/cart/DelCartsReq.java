package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

/**
 * 删除购物车商品请求消息
 */
public class DelCartsReq extends BaseReq {

    private List<Long> cartIds;

    public List<Long> getCartIds() {
        return cartIds;
    }

    public void setCartIds(List<Long> cartIds) {
        this.cartIds = cartIds;
    }
}
