package com.dradelio.mobsite.getway.domain.protocol.detail;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 关注商家请求响应消息
 */
public class AddFavoriteShopResp extends BaseResp {

}
