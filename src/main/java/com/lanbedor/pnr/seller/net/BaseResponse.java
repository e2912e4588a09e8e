package com.lanbedor.pnr.seller.net;

import com.lanbedor.mobsite.domain.BaseModel;

/**
 * Common part of every seller response body: code 200 means success, msg carries the server's text.
 */
public class BaseResponse extends BaseModel {

	@Override
	public String toString() {
		return "BaseResponse [code=" + getCode() + ", msg=" + getMsg() + "]";
	}
}
