package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class LogisticsRefundResp extends BaseResp {
}
