/*
 * Carries one product to add to the cart or buy now; the buy-now request extends it and adds a
 * cart type.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.AddCartProduct;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 添加商品到购物车/立即购买request
 *
 */
public class AddCartProductReq extends BaseReq {
    /**
     * Stays null until set; a batch of products uses the merge request's list instead.
     */
    private AddCartProduct cartProduct;

    public AddCartProduct getCartProduct() {
        return cartProduct;
    }

    public void setCartProduct(AddCartProduct cartProduct) {
        this.cartProduct = cartProduct;
    }
}
