/*
 * Holds references to the first and second ImageViews of one row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;

final class DualImageViewHolder {
	ImageView firstImage;
	ImageView secondImage;
}
