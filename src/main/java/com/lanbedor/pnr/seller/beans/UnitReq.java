/*
 * Request type that adds no fields or behaviour of its own to BaseRequest.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

public class UnitReq extends BaseRequest{
	
}
