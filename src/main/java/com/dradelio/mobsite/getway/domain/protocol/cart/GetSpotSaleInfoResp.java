/*
 * Returns spot sales information as one SpotSaleInfo from the cart model package. It adds nothing
 * beyond that field and its accessors.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.SpotSaleInfo;

/**
 * 获取现货销售信息response
 */
public class GetSpotSaleInfoResp extends BaseResp {
    /**
     * 现货销售信息
     */
    private SpotSaleInfo spotSaleInfo;

	public SpotSaleInfo getSpotSaleInfo() {
		return spotSaleInfo;
	}

	public void setSpotSaleInfo(SpotSaleInfo spotSaleInfo) {
		this.spotSaleInfo = spotSaleInfo;
	}

    
}
