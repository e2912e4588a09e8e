package com.lanbedor.sdk.pay.model;

/**
 * The payment part of a channel payment result: whether the money reached the account.
 */
public class PaymentDetail {
	public boolean hasPaid;
}
