package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 获取购物车有效商品数量
 *
 */
public class GetCartNumReq extends BaseReq {

}
