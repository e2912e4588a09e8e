/*
 * Response bean that returns a single deposit id, kept as a String.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

public class GetDepositResp extends BaseResponse {
	private String depositId;

	public String getDepositId() {
		return depositId;
	}

	public void setDepositId(String depositId) {
		this.depositId = depositId;
	}
}
