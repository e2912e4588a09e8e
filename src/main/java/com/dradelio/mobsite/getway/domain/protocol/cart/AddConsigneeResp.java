package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class AddConsigneeResp extends BaseResp {
}
