/*
 * Response body that returns a list of VehicleModelsInfo entries alongside the BaseResp fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.VehicleModelsInfo;

import java.util.List;

public class ListLogisticsVehicleModelsResp extends BaseResp {
	//车辆型号列表
	List<VehicleModelsInfo> models;

	public List<VehicleModelsInfo> getModels() {
		return models;
	}

	public void setModels(List<VehicleModelsInfo> models) {
		this.models = models;
	}
	
}
