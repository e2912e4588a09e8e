/*
 * Returns the valid cart item count; the add-to-cart and delete-cart responses extend it.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 获取购物车有效商品数量response
 *
 */
public class GetCartNumResp extends BaseResp {
    /**
     * 有效商品个数
     */
    private Integer cartNum = 0;

    public Integer getCartNum() {
        return cartNum;
    }

    /**
     * Passing null replaces the starting value of 0.
     */
    public void setCartNum(Integer cartNum) {
        this.cartNum = cartNum;
    }
}
