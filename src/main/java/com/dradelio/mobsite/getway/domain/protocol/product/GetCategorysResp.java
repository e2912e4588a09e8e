package com.dradelio.mobsite.getway.domain.protocol.product;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class GetCategorysResp extends BaseResp {
}
