package com.dradelio.mobsite.getway.domain.protocol.detail;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class GetShopProductResp extends BaseResp {
}
