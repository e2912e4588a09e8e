/*
 * Caches the start and end text views of one line row for AddLineListAdapter.
 */
package com.lanbedor.mobsite;

import android.widget.TextView;

/**
 * @类描述: 线路列表项的ViewHolder
 */
final class AddLineViewHolder {

	final AddLineListAdapter adapter;
	
	AddLineViewHolder(final AddLineListAdapter adapter) {
		this.adapter = adapter;
	}


	TextView startText;
	TextView endText;
	
}
