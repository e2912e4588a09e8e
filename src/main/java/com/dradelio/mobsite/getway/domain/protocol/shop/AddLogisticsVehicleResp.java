package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * Adds nothing to BaseResp, so an add-vehicle reply carries only the base response fields.
 */
public class AddLogisticsVehicleResp extends BaseResp {
}
