package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

/**
 * Asks seller/logistics/getIndexInfo for a logistics shop's line and vehicle counts.
 */
public class SellerLineAndVehicleReqBean extends BaseRequest {

	private Long shopId;

	public Long getShopId() {
		return shopId;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}
}
