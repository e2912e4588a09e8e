package com.lanbedor.mobsite;

import android.widget.TextView;

/**
 * @类描述: 线路列表项的ViewHolder
 */
final class LineViewHolder2 {

	/**
	 * Caches one row's start and end labels for reuse across getView calls.
	 */
	final LineListAdapter2 adapter;
	
	LineViewHolder2(final LineListAdapter2 adapter) {
		this.adapter = adapter;
	}


	TextView startText;
	TextView endText;
	
}
