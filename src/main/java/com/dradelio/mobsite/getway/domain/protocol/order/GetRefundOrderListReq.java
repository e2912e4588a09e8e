package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetRefundOrderListReq extends BaseReq {
}
