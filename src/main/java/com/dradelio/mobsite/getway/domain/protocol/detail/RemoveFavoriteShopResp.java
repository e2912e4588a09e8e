package com.dradelio.mobsite.getway.domain.protocol.detail;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 取消关注商家请求响应消息
 */
public class RemoveFavoriteShopResp extends BaseResp {

}
