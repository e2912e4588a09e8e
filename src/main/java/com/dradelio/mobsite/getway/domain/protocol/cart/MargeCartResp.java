package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 合并购物车response
 *
 */
public class MargeCartResp extends BaseResp {

}
