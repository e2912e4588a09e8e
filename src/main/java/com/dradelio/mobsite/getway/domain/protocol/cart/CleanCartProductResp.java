package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 清空购物车response
 *
 */
public class CleanCartProductResp extends BaseResp {

}
