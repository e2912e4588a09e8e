package com.dradelio.mobsite.getway.domain.protocol.payment;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class PaymentSignReq extends BaseReq {
}
