/*
 * Caches the picture ImageView of one row so it is looked up only once per inflated view.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;

final class AppealPicViewHolder {
	ImageView picView;
}
