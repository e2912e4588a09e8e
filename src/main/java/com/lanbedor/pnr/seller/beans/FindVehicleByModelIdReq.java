/*
 * Request bean that looks up vehicles by model id within a shop, extending BaseRequest.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

public class FindVehicleByModelIdReq extends BaseRequest {
	/**
	 * Both ids are primitive longs, so an unset id is sent as 0, never null.
	 */
	private long modelId;
	private long shopId;

	public long getModelId() {
		return modelId;
	}

	public long getShopId() {
		return shopId;
	}

	public void setModelId(long modelId) {
		this.modelId = modelId;
	}

	public void setShopId(long shopId) {
		this.shopId = shopId;
	}
}
