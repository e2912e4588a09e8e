/*
 * Caches the check box, text views and goods strip of one freight order row, so
 * FreightOrderAdapter can rebind recycled rows.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

final class FreightOrderViewHolder {
	CheckBox checkBox;
	LinearLayout goodsLayout;
	TextView shopName;
	TextView submitDate;
	TextView address;
	
	final FreightOrderAdapter owner;

	FreightOrderViewHolder(FreightOrderAdapter adapter) {
		owner = adapter;
	}
}
