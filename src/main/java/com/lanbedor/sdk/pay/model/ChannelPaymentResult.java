/*
 * Reply to a channel payment, giving the business type, channel amount and id, a paid flag and the
 * payment detail.
 */
package com.lanbedor.sdk.pay.model;

import com.lanbedor.sdk.common.model.ApiResponse;

public class ChannelPaymentResult extends ApiResponse {
	public String bizType;

	public String channelAmount;

	public String channelId;

	public boolean hasPaid;

	public PaymentDetail paymentDetail;
}
