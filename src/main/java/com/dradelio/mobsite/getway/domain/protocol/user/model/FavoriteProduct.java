package com.dradelio.mobsite.getway.domain.protocol.user.model;

import com.dradelio.mobsite.getway.domain.protocol.Goods;

/**
 * 收藏列表的产品简约信息
 */
public class FavoriteProduct extends Goods {
}
