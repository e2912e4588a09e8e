/*
 * Holds the views of one logistics order row (its order text fields, three action buttons and two
 * dividers) so they can be looked up once and reused. owner links the holder to its
 * LogisticsOrderAdapter.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class LogisticsOrderViewHolder {
	TextView orderTimeView;
	TextView orderStatusView;
	TextView orderNoView;
	TextView orderAddressView;
	TextView orderCountView;
	TextView orderAmountView;
	Button leftButton;
	Button middleButton;
	Button rightButton;
	TextView receiverView;
	TextView phoneView;
	TextView totalView;
	TextView remarkView;
	View topDivider;
	View bottomDivider;
	final LogisticsOrderAdapter owner;
	
	LogisticsOrderViewHolder(LogisticsOrderAdapter owner) {
		this.owner = owner;
	}

}
