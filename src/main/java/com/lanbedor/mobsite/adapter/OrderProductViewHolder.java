/*
 * Holds the picture, title, spec and price views of one product row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 订单商品信息
 */
final class OrderProductViewHolder {

	public ImageView icon;
	public TextView descText;
	public TextView guigeText;
	public TextView priceText;
}
