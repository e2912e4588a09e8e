/*
 * Caches the views of one agent order row, so AgentOrderAdapter.getView can rebind a recycled row
 * without looking them up again.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AgentOrderViewHolder {
	CheckBox checkBox;
	LinearLayout goodsLayout;
	TextView shopName;
	TextView submitDate;
	TextView address;
	
	final AgentOrderAdapter owner;

	AgentOrderViewHolder(AgentOrderAdapter adapter) {
		owner = adapter;
	}
}
