/*
 * Response bean that exposes the returned bind number and verification code as public fields.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

public class GetBindCodeResp extends BaseResponse {
	public String bindNo;
	public String verifyCode;
}
