/*
 * Caches the name-and-date, content and rating views of an appraisal row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

final class GoodsCommentViewHolder {
	TextView nameDateView;
	TextView contentView;
	TextView rateView;
}
