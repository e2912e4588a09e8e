/*
 * Reply to a third-party payment order, wrapping the detail object resObj and a channel payment
 * id.
 */
package com.lanbedor.sdk.pay.model;

import com.lanbedor.sdk.common.model.ApiResponse;

public class ThirdPaymentOrder extends ApiResponse {
	public ThirdPaymentOrderObject resObj;

	public String channelPaymentId;
}
