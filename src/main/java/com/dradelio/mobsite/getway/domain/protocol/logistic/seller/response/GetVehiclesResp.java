package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class GetVehiclesResp extends BaseResp {
}
