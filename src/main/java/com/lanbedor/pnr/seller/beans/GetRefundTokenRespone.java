/*
 * Response bean that returns a refund token together with the confirmed amount.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

public class GetRefundTokenRespone extends BaseResponse {
	/**
	 * The confirmed amount is a boxed Long, so it is null until it is set.
	 */
	private Long confirmedAmount;
	private String token;

	public Long getConfirmedAmount() {
		return confirmedAmount;
	}

	public String getToken() {
		return token;
	}

	public void setConfirmedAmount(Long confirmedAmount) {
		this.confirmedAmount = confirmedAmount;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
