package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetProductSaleInfoReq extends BaseReq {
}
