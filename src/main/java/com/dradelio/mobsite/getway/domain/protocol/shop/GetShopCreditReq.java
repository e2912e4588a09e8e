package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetShopCreditReq extends BaseReq {
}
