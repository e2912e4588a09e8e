/*
 * Reply giving an order's status and amount, both as strings.
 */
package com.lanbedor.sdk.pay.model;

import com.lanbedor.sdk.common.model.ApiResponse;

public class PaymentStatus extends ApiResponse{

	// 订单状态
	public String status;
	
	//订单金额；
	public String amount;
}
