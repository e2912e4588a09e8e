/*
 * Request for the vehicle model list; it adds no fields to BaseReq.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class ListLogisticsVehicleModelsReq extends BaseReq{
}
