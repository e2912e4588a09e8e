package com.dradelio.mobsite.getway.domain.protocol.cart;

/**
 * 删除购物车response
 */
public class DelCartsResp extends GetCartNumResp {

}
