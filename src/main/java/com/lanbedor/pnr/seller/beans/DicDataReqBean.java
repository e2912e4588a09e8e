package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

/**
 * Asks common/getDics for the dictionary under one code.
 */
public class DicDataReqBean extends BaseRequest {

	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
