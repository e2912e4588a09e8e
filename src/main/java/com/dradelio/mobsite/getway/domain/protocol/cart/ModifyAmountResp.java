package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 修改购物车商品数量response
 */
public class ModifyAmountResp extends BaseResp {
 
}
