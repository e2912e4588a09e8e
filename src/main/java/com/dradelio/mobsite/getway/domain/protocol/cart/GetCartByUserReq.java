package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 查询个人名下购物车request
 */
public class GetCartByUserReq extends BaseReq {

}
