package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

/**
 * @类 名：GetFavoriteShopReq
 
 */
public class GetFavoriteShopReq extends BaseListReq {}
