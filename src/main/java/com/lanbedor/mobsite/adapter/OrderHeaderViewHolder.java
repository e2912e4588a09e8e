/*
 * Holds the order number and submit time views of a header row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

/**
 * 订单信息
 */
final class OrderHeaderViewHolder {

	TextView orderId;
	TextView orderTime;
}
