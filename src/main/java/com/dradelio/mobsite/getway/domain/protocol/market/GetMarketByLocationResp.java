package com.dradelio.mobsite.getway.domain.protocol.market;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class GetMarketByLocationResp extends BaseResp {
}
