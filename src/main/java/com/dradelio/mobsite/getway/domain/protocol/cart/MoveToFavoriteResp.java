package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 移入收藏夹response
 *
 */
public class MoveToFavoriteResp extends BaseResp {

}
