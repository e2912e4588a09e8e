/*
 * Response that adds one SalerInfoDetail to the BaseResp fields; the detail stays null until
 * setSalerInfoDetail is called, so readers must allow for it being absent.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.saler.user.model.SalerInfoDetail;

/**
 * Description：获取商家资料明细响应协议
 */
public class GetSellerInfoResp extends BaseResp {
	private SalerInfoDetail salerInfoDetail;

	public SalerInfoDetail getSalerInfoDetail() {
		return salerInfoDetail;
	}

	public void setSalerInfoDetail(SalerInfoDetail salerInfoDetail) {
		this.salerInfoDetail = salerInfoDetail;
	}
	
	
}
