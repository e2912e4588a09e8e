package com.dradelio.mobsite.getway.domain.protocol.cart;

/**
 * 添加商品到购物车response
 */
public class AddCartProductResp extends GetCartNumResp {

}
