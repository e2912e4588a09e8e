package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class ListLogisticsVehicleResp extends BaseResp {
}
