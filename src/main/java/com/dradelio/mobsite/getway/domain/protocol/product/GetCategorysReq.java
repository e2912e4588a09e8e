package com.dradelio.mobsite.getway.domain.protocol.product;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetCategorysReq extends BaseReq {
}
