package com.dradelio.mobsite.getway.domain.protocol.market;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetMarketByLocationReq extends BaseReq {
}
