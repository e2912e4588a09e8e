package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

/**
 * 收藏的商品列表请求消息
 */
public class GetFavoriteProductReq extends BaseListReq {
}
