package com.dradelio.mobsite.getway.domain.protocol.index;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetMarketsReq extends BaseReq {
}
