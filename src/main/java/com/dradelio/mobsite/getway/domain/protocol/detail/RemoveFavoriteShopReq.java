package com.dradelio.mobsite.getway.domain.protocol.detail;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class RemoveFavoriteShopReq extends BaseReq {
}
