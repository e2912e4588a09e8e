/*
 * Reply to payment preparation, giving the trade number and the total price.
 */
package com.lanbedor.sdk.pay.model;

import com.lanbedor.sdk.common.model.ApiResponse;

public class PreparePayment extends ApiResponse {
	public String tradeNo;

	public String totalPrice;
}
