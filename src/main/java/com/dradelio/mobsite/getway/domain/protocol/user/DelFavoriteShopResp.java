package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 
 * @类 名：DelFavoriteShopResp
 
 */
public class DelFavoriteShopResp extends BaseResp {}
